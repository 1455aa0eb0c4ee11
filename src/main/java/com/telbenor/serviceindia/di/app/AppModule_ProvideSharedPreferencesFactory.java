package com.telbenor.serviceindia.di.app;

import android.app.Application;
import android.content.SharedPreferences;

import la.a_2;

import z9.d_2;
import z9.g_2;

/**
 * Obtains preferences from the Application through AppModule.INSTANCE each time get is called.
 */
public final class AppModule_ProvideSharedPreferencesFactory implements d_2<SharedPreferences> {
  private final a_2<Application> applicationProvider;

  public AppModule_ProvideSharedPreferencesFactory(a_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(applicationProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesFactory create(
      a_2<Application> applicationProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(applicationProvider);
  }

  /**
   * Static entry point, so callers already holding an Application need no factory instance.
   */
  public static SharedPreferences provideSharedPreferences(Application application) {
    return g_2.b(AppModule.INSTANCE.provideSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
