package com.telbenor.serviceindia.di.app;

import la.a_2;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import z9.d_2;
import z9.g_2;

/**
 * Combines the cache and the logging interceptor. Both providers are read on each get, so no
 * client is kept here.
 */
public final class AppModule_ProvidesOkHttpClientFactory implements d_2<OkHttpClient> {
  private final a_2<Cache> cacheProvider;

  private final a_2<HttpLoggingInterceptor> loggingInterceptorProvider;

  public AppModule_ProvidesOkHttpClientFactory(a_2<Cache> cacheProvider,
      a_2<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.cacheProvider = cacheProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(cacheProvider.get(), loggingInterceptorProvider.get());
  }

  public static AppModule_ProvidesOkHttpClientFactory create(a_2<Cache> cacheProvider,
      a_2<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new AppModule_ProvidesOkHttpClientFactory(cacheProvider, loggingInterceptorProvider);
  }

  /**
   * Cache comes first, then the interceptor, matching the order of the module method.
   */
  public static OkHttpClient providesOkHttpClient(Cache cache,
      HttpLoggingInterceptor loggingInterceptor) {
    return g_2.b(AppModule.INSTANCE.providesOkHttpClient(cache, loggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
