/*
 * Supplies the auth-scoped FragmentFactory as an AuthFragmentFactory built around the injected
 * ViewModelProvider.Factory, so fragments in that scope are created with it.
 */
package com.telbenor.serviceindia.di.auth

import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import com.telbenor.serviceindia.ui.auth.AuthFragmentFactory
import dagger.Module
import dagger.Provides

@Module
object AuthFragmentModule {
    @AuthScope
    @Provides
    fun providesFragmentFactory(factory: ViewModelProvider.Factory): FragmentFactory {
        return AuthFragmentFactory(
            factory
        )
    }
}
