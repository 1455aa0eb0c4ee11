/*
 * Yields a HomeAPI by passing a Retrofit.Builder, fetched from its provider on each get(), to
 * HomeModule.Companion.providesHomeAPI, and refuses a null result.
 */
package com.telbenor.serviceindia.di.home;

import com.telbenor.serviceindia.api.home.HomeAPI;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_Companion_ProvidesHomeAPIFactory implements Factory<HomeAPI> {
  private final Provider<Retrofit.Builder> builderProvider;

  public HomeModule_Companion_ProvidesHomeAPIFactory(Provider<Retrofit.Builder> builderProvider) {
    // The provider is stored only; no builder is fetched until get().
    this.builderProvider = builderProvider;
  }

  public static HomeModule_Companion_ProvidesHomeAPIFactory create(
      Provider<Retrofit.Builder> builderProvider) {
    return new HomeModule_Companion_ProvidesHomeAPIFactory(builderProvider);
  }

  public static HomeAPI providesHomeAPI(Retrofit.Builder builder) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(HomeModule.Companion.providesHomeAPI(builder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeAPI get() {
    return providesHomeAPI(builderProvider.get());
  }
}
