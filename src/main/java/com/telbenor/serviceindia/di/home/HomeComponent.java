/*
 * Declares the home component: a factory creates it, and inject supplies a HomeActivity.
 */
package com.telbenor.serviceindia.di.home;

import com.telbenor.serviceindia.ui.home.HomeActivity;

@HomeScope
public interface HomeComponent {
    interface Factory {
        HomeComponent create();
    }

    void inject(HomeActivity homeActivity);
}
