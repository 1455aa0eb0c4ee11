/*
 * Produces an AuthAPI: get() takes a Retrofit.Builder from its provider and passes it to
 * AuthModule.Companion.providesAuthAPI, whose result must not be null.
 */
package com.telbenor.serviceindia.di.auth;

import com.telbenor.serviceindia.api.auth.AuthAPI;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_Companion_ProvidesAuthAPIFactory implements Factory<AuthAPI> {
  /**
   * Read on every get(); which builder instance each call sees depends on that provider.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  public AuthModule_Companion_ProvidesAuthAPIFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  public static AuthModule_Companion_ProvidesAuthAPIFactory create(
      Provider<Retrofit.Builder> builderProvider) {
    return new AuthModule_Companion_ProvidesAuthAPIFactory(builderProvider);
  }

  public static AuthAPI providesAuthAPI(Retrofit.Builder builder) {
    // A null from the module method raises a NullPointerException carrying this message instead of
    // being returned.
    return Preconditions.checkNotNull(AuthModule.Companion.providesAuthAPI(builder), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthAPI get() {
    return providesAuthAPI(builderProvider.get());
  }
}
