/*
 * Declares the auth component: a factory creates it, and inject supplies an AuthActivity.
 */
package com.telbenor.serviceindia.di.auth;

import com.telbenor.serviceindia.ui.auth.AuthActivity;

@AuthScope
public interface AuthComponent {
    interface Factory {
        AuthComponent create();
    }
    void inject(AuthActivity authActivity);
}
