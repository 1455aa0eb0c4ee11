// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served by the registry):
// keeps the active session, with only the members the app and the stand-in use.
package com.twitter.sdk.android.core;

public interface SessionManager<T> {
    T getActiveSession();

    void setActiveSession(T session);

    void clearActiveSession();
}
