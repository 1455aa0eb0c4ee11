/*
 * Creates ProductRepository instances for Dagger from four providers: session manager, HomeAPI,
 * SharedPreferences and its Editor. get() resolves them and calls newInstance, which runs the
 * ProductRepository constructor with no module method or null check in between, unlike the
 * companion-module factory for the same type. No instance is kept, so each call yields a new
 * object.
 */
package com.telbenor.serviceindia.repo;

import android.content.SharedPreferences;

import com.telbenor.serviceindia.api.home.HomeAPI;
import com.telbenor.serviceindia.base.SessionManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProductRepository_Factory implements Factory<ProductRepository> {
  /**
   * Only stored here; resolution waits until get().
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<HomeAPI> apiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences.Editor> sharedPrefsEditorProvider;

  public ProductRepository_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<HomeAPI> apiProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> sharedPrefsEditorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPrefsEditorProvider = sharedPrefsEditorProvider;
  }

  @Override
  public ProductRepository get() {
    // Arguments are resolved in a fixed order: session, API, preferences, editor. If a provider
    // throws, no repository is built.
    return newInstance(sessionManagerProvider.get(), apiProvider.get(), preferencesProvider.get(), sharedPrefsEditorProvider.get());
  }

  /**
   * Equivalent to the constructor with the same four providers.
   */
  public static ProductRepository_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<HomeAPI> apiProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> sharedPrefsEditorProvider) {
    return new ProductRepository_Factory(sessionManagerProvider, apiProvider, preferencesProvider, sharedPrefsEditorProvider);
  }

  /**
   * Construction path for callers that already hold the dependencies.
   */
  public static ProductRepository newInstance(SessionManager sessionManager, HomeAPI api,
      SharedPreferences preferences, SharedPreferences.Editor sharedPrefsEditor) {
    return new ProductRepository(sessionManager, api, preferences, sharedPrefsEditor);
  }
}
