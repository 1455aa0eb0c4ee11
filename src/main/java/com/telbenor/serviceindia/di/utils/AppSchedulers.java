/*
 * Hands out two RxJava Schedulers, io() and mainThread(), from one injectable interface.
 */
package com.telbenor.serviceindia.di.utils;

import io.reactivex.Scheduler;

public interface AppSchedulers {

    Scheduler io();
    Scheduler mainThread();
}
