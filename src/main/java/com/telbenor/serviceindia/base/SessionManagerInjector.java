/*
 * Assigns the SessionManager straight to BaseActivity's sessionManager field; a null activity
 * throws NullPointerException.
 */
package com.telbenor.serviceindia.base;

public final class SessionManagerInjector {

    public static void setSessionManager(BaseActivity baseActivity,
                                         SessionManager sessionManager) {
        baseActivity.sessionManager = sessionManager;
    }
}
