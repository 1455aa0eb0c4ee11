/*
 * Root graph contract. It injects BaseActivity and the messaging service, exposes the
 * SessionManager, and hands out factories for the home and auth subcomponents.
 */
package com.telbenor.serviceindia.di.app;

import android.app.Application;

import com.telbenor.serviceindia.base.BaseActivity;
import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.di.auth.AuthComponent;
import com.telbenor.serviceindia.di.home.HomeComponent;
import com.telbenor.serviceindia.fcm.MyFirebaseMessagingService;

public interface AppComponent {

    void inject(BaseActivity baseActivity);

    void inject(MyFirebaseMessagingService firebaseMessagingService);

    /**
     * A component is created from exactly one input, the Application.
     */
    interface Factory {

        AppComponent create(Application application);
    }

    /**
     * Lets callers read the graph's SessionManager without an injection target.
     */
    SessionManager sessionManager();

    /*
     * Sub Component Factories
     */
    HomeComponent.Factory homeComponent();
    AuthComponent.Factory authComponent();
}
