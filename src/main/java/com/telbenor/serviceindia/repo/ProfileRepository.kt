package com.telbenor.serviceindia.repo

import android.content.SharedPreferences
import com.telbenor.serviceindia.api.home.HomeAPI
import com.telbenor.serviceindia.base.SessionManager

/**
 * The profile screen's requests: the home repository's attemptFetCustomerProfileData, whose answer fills
 * profileFields.
 */
class ProfileRepository(
    sessionManager: SessionManager,
    api: HomeAPI,
    preferences: SharedPreferences,
    sharedPrefsEditor: SharedPreferences.Editor
) : HomeRepository(sessionManager, api, preferences, sharedPrefsEditor)
