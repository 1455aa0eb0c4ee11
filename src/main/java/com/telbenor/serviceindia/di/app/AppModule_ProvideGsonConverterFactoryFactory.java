package com.telbenor.serviceindia.di.app;

import com.google.gson.Gson;

import lb.a_2;

import z9.d_2;
import z9.g_2;

/**
 * Here a_2 means lb.a_2, the product type. The provider type is spelled la.a_2 to avoid the name
 * clash.
 */
public final class AppModule_ProvideGsonConverterFactoryFactory implements d_2<a_2> {
  private final la.a_2<Gson> gsonProvider;

  public AppModule_ProvideGsonConverterFactoryFactory(la.a_2<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public a_2 get() {
    return provideGsonConverterFactory(gsonProvider.get());
  }

  public static AppModule_ProvideGsonConverterFactoryFactory create(la.a_2<Gson> gsonProvider) {
    return new AppModule_ProvideGsonConverterFactoryFactory(gsonProvider);
  }

  public static a_2 provideGsonConverterFactory(Gson gson) {
    return g_2.b(AppModule.INSTANCE.provideGsonConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
