// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served by the registry):
// the kit's entry point, which the app initialises once.
package com.twitter.sdk.android.core;

public class Twitter {
    static volatile TwitterConfig config;

    public static void initialize(TwitterConfig config) {
        Twitter.config = config;
    }
}
