// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served by the registry):
// the result a Callback gets, with only the members the app uses.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
