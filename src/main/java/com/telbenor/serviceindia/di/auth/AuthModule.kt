/*
 * Builds the auth-scoped Retrofit API and the AuthRepository that wraps it. Both providers carry
 * AuthScope, so within one auth component the API is created once from the injected
 * Retrofit.Builder and the repository receives that same instance.
 */
package com.telbenor.serviceindia.di.auth

import android.content.SharedPreferences
import com.telbenor.serviceindia.api.auth.AuthAPI
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.repo.AuthRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class AuthModule {

    companion object {
        @AuthScope
        @Provides
        fun providesAuthAPI(builder: Retrofit.Builder): AuthAPI {
            return builder
                .build()
                .create(AuthAPI::class.java)
        }

        @AuthScope
        @Provides
        fun providesAuthRepository(session: SessionManager, api: AuthAPI, preferences: SharedPreferences, editor: SharedPreferences.Editor): AuthRepository {
            return AuthRepository(session,api,preferences, editor)
        }
    }
}
