/*
 * Assembles the OkHttpClient from a Cache and an HttpLoggingInterceptor through
 * AppModule.INSTANCE.providesOkHttpClient, with a null check. The Retrofit builder factory here
 * takes an OkHttpClient provider, and the cache factory derives a Cache from the Application, so
 * these factories chain when wired.
 */
package com.telbenor.serviceindia.di.app;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public AppModule_ProvidesOkHttpClientFactory(Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.cacheProvider = cacheProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Cache is resolved before the interceptor, and both are fetched anew per call.
    return providesOkHttpClient(cacheProvider.get(), loggingInterceptorProvider.get());
  }

  public static AppModule_ProvidesOkHttpClientFactory create(Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new AppModule_ProvidesOkHttpClientFactory(cacheProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(Cache cache,
      HttpLoggingInterceptor loggingInterceptor) {
    // A null client from the module throws NullPointerException with the message.
    return Preconditions.checkNotNull(AppModule.INSTANCE.providesOkHttpClient(cache, loggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
