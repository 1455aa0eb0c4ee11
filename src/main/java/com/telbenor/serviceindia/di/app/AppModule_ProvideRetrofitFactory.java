package com.telbenor.serviceindia.di.app;

import kb.u_2;

import la.a_2;

import okhttp3.OkHttpClient;

import z9.d_2;
import z9.g_2;

/**
 * Yields u_2.b_2 rather than a built u_2. The converter is lb.a_2, while bare a_2 is the la
 * provider type.
 */
public final class AppModule_ProvideRetrofitFactory implements d_2<u_2.b_2> {
  private final a_2<lb.a_2> gsonConverterFactoryProvider;

  private final a_2<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideRetrofitFactory(
      a_2<lb.a_2> gsonConverterFactoryProvider,
      a_2<OkHttpClient> okHttpClientProvider) {
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public u_2.b_2 get() {
    return provideRetrofit(gsonConverterFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(
      a_2<lb.a_2> gsonConverterFactoryProvider,
      a_2<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideRetrofitFactory(gsonConverterFactoryProvider, okHttpClientProvider);
  }

  /**
   * Argument order matches the module method: converter factory first, then client.
   */
  public static u_2.b_2 provideRetrofit(lb.a_2 gsonConverterFactory,
      OkHttpClient okHttpClient) {
    return g_2.b(AppModule.INSTANCE.provideRetrofit(gsonConverterFactory, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
