/*
 * Creates the HomeAPI for the home scope and the eight repositories that use it. Each repository
 * provider takes the same four inputs in the same constructor order: session, API, preferences and
 * editor. Because every provider is HomeScope-annotated, each object is built once per home
 * component, and all the repositories share one HomeAPI instance. The API is built from the
 * injected Retrofit.Builder, so its base URL and converters are whatever that builder was
 * configured with.
 */
package com.telbenor.serviceindia.di.home

import android.content.SharedPreferences
import com.telbenor.serviceindia.api.home.HomeAPI
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.repo.DashboardRepository
import com.telbenor.serviceindia.repo.EditProfileRepository
import com.telbenor.serviceindia.repo.ExtendedWarrantyDetailRepository
import com.telbenor.serviceindia.repo.FAQRepository
import com.telbenor.serviceindia.repo.HomeRepository
import com.telbenor.serviceindia.repo.NotificationRepository
import com.telbenor.serviceindia.repo.ProductRepository
import com.telbenor.serviceindia.repo.ProfileRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class HomeModule {

    companion object {
        /**
         * Each call to build() creates a new Retrofit, so this scope's API does not reuse a
         * Retrofit built elsewhere from the same builder.
         */
        @HomeScope
        @Provides
        fun providesHomeAPI(builder: Retrofit.Builder): HomeAPI {
            return builder
                .build()
                .create(HomeAPI::class.java)
        }

        /**
         * A new repository follows this pattern: a HomeScope provider whose constructor takes the
         * four shared inputs. Without the scope annotation, Dagger would create a fresh instance
         * for every injection.
         */
        @HomeScope
        @Provides
        fun providesDashboardRepository(session: SessionManager, api: HomeAPI, preferences: SharedPreferences, editor: SharedPreferences.Editor): DashboardRepository {
            return DashboardRepository(session,api,preferences, editor)
        }

        @HomeScope
        @Provides
        fun providesEditProfileRepository(session: SessionManager, api: HomeAPI, preferences: SharedPreferences, editor: SharedPreferences.Editor): EditProfileRepository {
            return EditProfileRepository(session,api,preferences, editor)
        }

        @HomeScope
        @Provides
        fun providesExtendedWarrantyDetailRepository(session: SessionManager, api: HomeAPI, preferences: SharedPreferences, editor: SharedPreferences.Editor): ExtendedWarrantyDetailRepository {
            return ExtendedWarrantyDetailRepository(session,api,preferences, editor)
        }

        @HomeScope
        @Provides
        fun providesFAQRepository(session: SessionManager, api: HomeAPI, preferences: SharedPreferences, editor: SharedPreferences.Editor): FAQRepository {
            return FAQRepository(session,api,preferences, editor)
        }

        @HomeScope
        @Provides
        fun providesHomeRepository(session: SessionManager, api: HomeAPI, preferences: SharedPreferences, editor: SharedPreferences.Editor): HomeRepository {
            return HomeRepository(session,api,preferences, editor)
        }

        @HomeScope
        @Provides
        fun providesNotificationRepository(session: SessionManager, api: HomeAPI, preferences: SharedPreferences, editor: SharedPreferences.Editor): NotificationRepository {
            return NotificationRepository(session,api,preferences, editor)
        }

        @HomeScope
        @Provides
        fun providesProductRepository(session: SessionManager, api: HomeAPI, preferences: SharedPreferences, editor: SharedPreferences.Editor): ProductRepository {
            return ProductRepository(session,api,preferences, editor)
        }

        @HomeScope
        @Provides
        fun providesProfileRepository(session: SessionManager, api: HomeAPI, preferences: SharedPreferences, editor: SharedPreferences.Editor): ProfileRepository {
            return ProfileRepository(session,api,preferences, editor)
        }
    }
}
