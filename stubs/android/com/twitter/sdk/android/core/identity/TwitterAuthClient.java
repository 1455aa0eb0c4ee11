// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served by the registry):
// the sign-in client. authorize starts the provider's sign-in screen (the stand-in
// signin.ProviderSignInActivity, which answers with the identity in signin.twitter.*) for a result
// under TwitterAuthConfig.DEFAULT_AUTH_REQUEST_CODE; the activity hands the result to
// onActivityResult, which reports to the callback. requestEmail answers with signin.twitter.email.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import signin.ProviderSignIn;
import signin.SignInIdentity;

public class TwitterAuthClient {
    private Callback<TwitterSession> pendingCallback;

    public TwitterAuthClient() {
        TwitterCore.getInstance();
    }

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        pendingCallback = callback;
        activity.startActivityForResult(ProviderSignIn.INSTANCE.intent(activity, "twitter"), getRequestCode());
    }

    public int getRequestCode() {
        return TwitterAuthConfig.DEFAULT_AUTH_REQUEST_CODE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != getRequestCode() || pendingCallback == null) {
            return;
        }
        Callback<TwitterSession> callback = pendingCallback;
        pendingCallback = null;
        SignInIdentity who = ProviderSignIn.INSTANCE.identity(resultCode, data);
        if (who == null) {
            callback.failure(new TwitterException("Authorization failed, request was canceled."));
            return;
        }
        TwitterSession session = new TwitterSession(Long.parseLong(who.getId()), who.getName());
        TwitterCore.getInstance().getSessionManager().setActiveSession(session);
        callback.success(new Result<>(session));
    }

    public void requestEmail(TwitterSession session, Callback<String> callback) {
        SignInIdentity who = ProviderSignIn.INSTANCE.identity("twitter");
        if (session == null || who == null) {
            callback.failure(new TwitterException("Your application may not have access to email addresses or the user may not have an email address."));
            return;
        }
        callback.success(new Result<>(who.getEmail()));
    }
}
