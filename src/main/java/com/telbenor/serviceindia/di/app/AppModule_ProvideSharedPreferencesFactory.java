/*
 * Supplies SharedPreferences by handing the Application to
 * AppModule.INSTANCE.provideSharedPreferences. The editor and session manager factories here take
 * a Provider<SharedPreferences>, so when wired together this is where their preferences come from.
 */
package com.telbenor.serviceindia.di.app;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideSharedPreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is fetched fresh from the provider on each call.
    return provideSharedPreferences(applicationProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(applicationProvider);
  }

  public static SharedPreferences provideSharedPreferences(Application application) {
    // A null from the module throws NullPointerException with the message.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
