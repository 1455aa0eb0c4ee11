// Stand-in for Google Sign-In (play-services-auth and play-services-base; signing in needs Google Play
// services, which can't be had here):
// the entry point. getSignedInAccountFromIntent reads the sign-in screen's result: the account, or
// an ApiException with status SIGN_IN_CANCELLED (12501) when the user cancelled.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import signin.ProviderSignIn;
import signin.SignInIdentity;

public final class GoogleSignIn {
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        SignInIdentity who = ProviderSignIn.INSTANCE.identity(Activity.RESULT_OK, data);
        if (who == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        return Tasks.forResult(new GoogleSignInAccount(who.getId(), who.getEmail(), who.getName()));
    }
}
