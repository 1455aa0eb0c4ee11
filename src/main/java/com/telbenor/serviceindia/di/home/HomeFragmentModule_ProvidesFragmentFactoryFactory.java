/*
 * Supplies a FragmentFactory built from three dependencies: a ViewModelProvider.Factory, a Glide
 * RequestManager and the SessionManager. Each is held as a provider and resolved only inside
 * get(), which forwards all three to HomeFragmentModule's providing method. A null result is
 * rejected rather than returned.
 */
package com.telbenor.serviceindia.di.home;

import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModelProvider;

import com.telbenor.serviceindia.base.SessionManager;

import javax.inject.Provider;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvidesFragmentFactoryFactory implements Factory<FragmentFactory> {
  /**
   * Source of the ViewModel factory handed on to the fragment factory.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Keeps the providers unresolved; construction alone creates none of the dependencies.
   */
  public HomeFragmentModule_ProvidesFragmentFactoryFactory(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.factoryProvider = factoryProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static HomeFragmentModule_ProvidesFragmentFactoryFactory create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new HomeFragmentModule_ProvidesFragmentFactoryFactory(factoryProvider, requestManagerProvider, sessionManagerProvider);
  }

  public static FragmentFactory providesFragmentFactory(ViewModelProvider.Factory factory,
      RequestManager requestManager, SessionManager sessionManager) {
    // Throws a NullPointerException with this message if HomeFragmentModule returns null.
    return Preconditions.checkNotNull(HomeFragmentModule.INSTANCE.providesFragmentFactory(factory, requestManager, sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FragmentFactory get() {
    // Resolves factory, request manager and session manager in that order on each call, with no
    // caching here.
    return providesFragmentFactory(factoryProvider.get(), requestManagerProvider.get(), sessionManagerProvider.get());
  }
}
