package com.telbenor.serviceindia.di.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Default [AppSchedulers] backed by the RxJava io and Android main thread schedulers
 */
class AppScheduler : AppSchedulers {

    /**
     * Use for network and disk work that blocks.
     */
    override fun io(): Scheduler {
        return Schedulers.io()
    }

    /**
     * Use for anything that touches views. Results must be observed here.
     */
    override fun mainThread(): Scheduler {
        return AndroidSchedulers.mainThread()
    }
}
