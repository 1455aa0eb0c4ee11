/*
 * Supplies a FragmentFactory on demand: get() fetches a ViewModelProvider.Factory from the held
 * provider and hands it to AuthFragmentModule's providing method, which must not return null.
 */
package com.telbenor.serviceindia.di.auth;

import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthFragmentModule_ProvidesFragmentFactoryFactory implements Factory<FragmentFactory> {
  /**
   * Resolved afresh on every get(), so this class caches nothing.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AuthFragmentModule_ProvidesFragmentFactoryFactory(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static AuthFragmentModule_ProvidesFragmentFactoryFactory create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AuthFragmentModule_ProvidesFragmentFactoryFactory(factoryProvider);
  }

  public static FragmentFactory providesFragmentFactory(ViewModelProvider.Factory factory) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive null from here.
    return Preconditions.checkNotNull(AuthFragmentModule.INSTANCE.providesFragmentFactory(factory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FragmentFactory get() {
    return providesFragmentFactory(factoryProvider.get());
  }
}
