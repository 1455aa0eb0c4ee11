package com.telbenor.serviceindia.di.app;

import android.app.Application;

import la.a_2;

import o2.f_2;

import s1.j_2;

import z9.d_2;
import z9.g_2;

/**
 * Builds j_2 from the Application and an f_2. Both providers are read again on every get, so
 * nothing is kept here.
 */
public final class AppModule_ProvideGlideInstanceFactory implements d_2<j_2> {
  private final a_2<Application> applicationProvider;

  private final a_2<f_2> requestOptionsProvider;

  public AppModule_ProvideGlideInstanceFactory(a_2<Application> applicationProvider,
      a_2<f_2> requestOptionsProvider) {
    this.applicationProvider = applicationProvider;
    this.requestOptionsProvider = requestOptionsProvider;
  }

  @Override
  public j_2 get() {
    return provideGlideInstance(applicationProvider.get(), requestOptionsProvider.get());
  }

  public static AppModule_ProvideGlideInstanceFactory create(
      a_2<Application> applicationProvider,
      a_2<f_2> requestOptionsProvider) {
    return new AppModule_ProvideGlideInstanceFactory(applicationProvider, requestOptionsProvider);
  }

  /**
   * Calls AppModule statically rather than through AppModule.INSTANCE.
   */
  public static j_2 provideGlideInstance(Application application,
      f_2 requestOptions) {
    return g_2.b(AppModule.provideGlideInstance(application, requestOptions), "Cannot return null from a non-@Nullable @Provides method");
  }
}
