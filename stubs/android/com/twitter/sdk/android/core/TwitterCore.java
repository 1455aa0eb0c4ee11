// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served by the registry):
// holds the session manager. As in Twitter Kit, it needs Twitter.initialize first.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static volatile TwitterCore instance;

    /**
     * Sessions live only in memory here and are lost with the process, while Twitter Kit persists
     * them in shared preferences.
     */
    private final SessionManager<TwitterSession> sessionManager = new SessionManager<TwitterSession>() {
        private TwitterSession active;

        @Override
        public TwitterSession getActiveSession() {
            return active;
        }

        @Override
        public void setActiveSession(TwitterSession session) {
            active = session;
        }

        @Override
        public void clearActiveSession() {
            active = null;
        }
    };

    public static TwitterCore getInstance() {
        if (Twitter.config == null) {
            throw new IllegalStateException("Must initialize Twitter before using getInstance()");
        }
        if (instance == null) {
            synchronized (TwitterCore.class) {
                if (instance == null) {
                    instance = new TwitterCore();
                }
            }
        }
        return instance;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }
}
