/*
 * Joins the GsonConverterFactory and the OkHttpClient through AppModule.INSTANCE.provideRetrofit.
 * get resolves both inputs and delegates to the static method, which refuses a null result, so
 * anything receiving the builder must still call build on it.
 */
package com.telbenor.serviceindia.di.app;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields Retrofit.Builder rather than a built Retrofit.
 */
public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit.Builder> {
  /**
   * Converter input, resolved first in get.
   */
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * Client input, resolved second in get.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideRetrofitFactory(
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Left-to-right evaluation resolves the converter before the OkHttpClient on every call.
    return provideRetrofit(gsonConverterFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideRetrofitFactory(gsonConverterFactoryProvider, okHttpClientProvider);
  }

  public static Retrofit.Builder provideRetrofit(GsonConverterFactory gsonConverterFactory,
      OkHttpClient okHttpClient) {
    // A null builder from the module throws NullPointerException with the @Provides message.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideRetrofit(gsonConverterFactory, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
