// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served by the registry):
// the exception a Callback's failure gets.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String detailMessage) {
        super(detailMessage);
    }
}
