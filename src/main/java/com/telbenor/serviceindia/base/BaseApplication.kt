package com.telbenor.serviceindia.base

import android.app.Application
import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.di.app.AppComponent
import com.telbenor.serviceindia.di.app.DaggerAppComponent
import com.telbenor.serviceindia.di.auth.AuthComponent
import com.telbenor.serviceindia.di.home.HomeComponent

import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig

class BaseApplication : Application() {

    lateinit var appComponent: AppComponent

    private var authComponent: AuthComponent? = null

    private var homeComponent: HomeComponent? = null

    /**
     * appComponent is set only after super.onCreate. BaseActivity.onCreate reads it, so it must
     * exist before any activity starts.
     */
    override fun onCreate() {
        super.onCreate()
        val config = TwitterAuthConfig(
            getString(R.string.twitter_consumer_key),
            getString(R.string.twitter_consumer_secret)
        )
        Twitter.initialize(TwitterConfig.Builder(this).twitterAuthConfig(config).build())
        initAppComponent()
    }

    private fun initAppComponent() {
        appComponent = DaggerAppComponent.factory().create(this)
    }

    override fun attachBaseContext(base: Context?) {
        // Set before super.attachBaseContext so the light theme applies from the first
        // configuration.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.attachBaseContext(base)

    }

    /**
     * Created on first use and cached until clearAuthComponent, after which the next call builds a
     * new one.
     */
    fun getAuthComponent(): AuthComponent {
        if (authComponent == null) {
            authComponent = appComponent.authComponent().create()
        }
        return authComponent as AuthComponent
    }

    fun clearAuthComponent() {
        authComponent = null
    }

    /**
     * Same lazy caching as the auth component; clearHomeComponent drops it.
     */
    fun getHomeComponent(): HomeComponent {
        if (homeComponent == null) {
            homeComponent = appComponent.homeComponent().create()
        }
        return homeComponent as HomeComponent
    }

    fun clearHomeComponent() {
        homeComponent = null
    }
}
