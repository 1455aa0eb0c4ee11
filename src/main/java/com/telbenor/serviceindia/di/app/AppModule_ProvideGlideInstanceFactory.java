/*
 * Feeds the graph's Glide RequestManager. get resolves both inputs, then delegates to the static
 * provideGlideInstance, which calls AppModule and turns a null return into a NullPointerException.
 * Callers that already hold both objects can call the static method directly.
 */
package com.telbenor.serviceindia.di.app;

import android.app.Application;

import javax.inject.Provider;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds RequestManager from the Application and an RequestOptions. Both providers are read again on every get, so
 * nothing is kept here.
 */
public final class AppModule_ProvideGlideInstanceFactory implements Factory<RequestManager> {
  /**
   * Source of the first argument to the module call.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Source of the options applied to the RequestManager.
   */
  private final Provider<RequestOptions> requestOptionsProvider;

  public AppModule_ProvideGlideInstanceFactory(Provider<Application> applicationProvider,
      Provider<RequestOptions> requestOptionsProvider) {
    this.applicationProvider = applicationProvider;
    this.requestOptionsProvider = requestOptionsProvider;
  }

  @Override
  public RequestManager get() {
    // Java evaluates arguments left to right, so the Application is fetched before the options. If
    // either provider throws, AppModule is never reached.
    return provideGlideInstance(applicationProvider.get(), requestOptionsProvider.get());
  }

  public static AppModule_ProvideGlideInstanceFactory create(
      Provider<Application> applicationProvider,
      Provider<RequestOptions> requestOptionsProvider) {
    return new AppModule_ProvideGlideInstanceFactory(applicationProvider, requestOptionsProvider);
  }

  public static RequestManager provideGlideInstance(Application application,
      RequestOptions requestOptions) {
    // Unlike the sibling factories that go through AppModule.INSTANCE, this calls
    // AppModule.provideGlideInstance on the class itself.
    return Preconditions.checkNotNull(AppModule.provideGlideInstance(application, requestOptions), "Cannot return null from a non-@Nullable @Provides method");
  }
}
