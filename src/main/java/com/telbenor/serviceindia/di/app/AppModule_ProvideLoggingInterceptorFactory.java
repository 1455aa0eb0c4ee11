/*
 * Supplies the HttpLoggingInterceptor from AppModule.INSTANCE with no inputs. Because it needs no
 * dependencies, one shared factory object can answer every request for it.
 */
package com.telbenor.serviceindia.di.app;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }

  public static AppModule_ProvideLoggingInterceptorFactory create() {
    // Always returns the same holder-kept factory instead of allocating a new one.
    return AppModule_ProvideLoggingInterceptorFactory.InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder delays construction until create first touches it. The JVM runs that class
   * initialization only once, even under concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideLoggingInterceptorFactory INSTANCE = new AppModule_ProvideLoggingInterceptorFactory();
  }
}
