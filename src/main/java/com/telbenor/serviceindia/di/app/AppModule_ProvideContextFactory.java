package com.telbenor.serviceindia.di.app;

import android.app.Application;
import android.content.Context;

import la.a_2;

import z9.d_2;
import z9.g_2;

/**
 * Supplies a Context from the module and reads the Application from its provider on every get
 * call.
 */
public final class AppModule_ProvideContextFactory implements d_2<Context> {
  private final a_2<Application> applicationProvider;

  public AppModule_ProvideContextFactory(a_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(a_2<Application> applicationProvider) {
    return new AppModule_ProvideContextFactory(applicationProvider);
  }

  /**
   * Calls AppModule statically, unlike the providers that go through AppModule.INSTANCE.
   */
  public static Context provideContext(Application application) {
    return g_2.b(AppModule.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
