/*
 * Supplies the home-scoped FragmentFactory, a HomeFragmentFactory given the ViewModel factory, the
 * Glide RequestManager and the SessionManager, so fragments in that scope are built with those
 * three dependencies.
 */
package com.telbenor.serviceindia.di.home

import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.RequestManager
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.ui.home.HomeFragmentFactory
import dagger.Module
import dagger.Provides

@Module
object HomeFragmentModule {
    @HomeScope
    @Provides
    fun providesFragmentFactory(
        factory: ViewModelProvider.Factory,
        requestManager: RequestManager,
        sessionManager: SessionManager
    ): FragmentFactory {
        return HomeFragmentFactory(
            factory,
            requestManager,
            sessionManager
        )
    }
}
