// Stand-in for Google Sign-In (play-services-auth and play-services-base; signing in needs Google Play
// services, which can't be had here):
// the client. Its sign-in intent starts the provider's sign-in screen (the stand-in
// signin.ProviderSignInActivity, which answers with the identity in signin.google.*).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import signin.ProviderSignIn;

public class GoogleSignInClient {
    private final Activity activity;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
    }

    public Intent getSignInIntent() {
        return ProviderSignIn.INSTANCE.intent(activity, "google");
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
