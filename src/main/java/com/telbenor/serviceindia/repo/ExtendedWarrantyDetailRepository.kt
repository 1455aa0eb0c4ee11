package com.telbenor.serviceindia.repo

import android.content.SharedPreferences
import com.telbenor.serviceindia.api.home.HomeAPI
import com.telbenor.serviceindia.base.SessionManager

/**
 * The extended-warranty detail screen makes the product screens' requests.
 */
class ExtendedWarrantyDetailRepository(
    sessionManager: SessionManager,
    api: HomeAPI,
    preferences: SharedPreferences,
    sharedPrefsEditor: SharedPreferences.Editor
) : ProductRepository(sessionManager, api, preferences, sharedPrefsEditor)
