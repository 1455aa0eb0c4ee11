/*
 * Creates AuthRepository instances for Dagger from four providers: session manager, AuthAPI,
 * SharedPreferences and its Editor. get() resolves each provider and passes the values to
 * newInstance, which calls the AuthRepository constructor directly. Unlike the module factories,
 * no non-null check sits in the path, so whatever the providers return goes straight into the
 * constructor.
 */
package com.telbenor.serviceindia.repo;

import android.content.SharedPreferences;

import com.telbenor.serviceindia.api.auth.AuthAPI;
import com.telbenor.serviceindia.base.SessionManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AuthAPI> apiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences.Editor> sharedPrefsEditorProvider;

  public AuthRepository_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<AuthAPI> apiProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> sharedPrefsEditorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPrefsEditorProvider = sharedPrefsEditorProvider;
  }

  @Override
  public AuthRepository get() {
    // Each call constructs a new AuthRepository. This factory keeps no instance, so two get()
    // calls give two distinct objects.
    return newInstance(sessionManagerProvider.get(), apiProvider.get(), preferencesProvider.get(), sharedPrefsEditorProvider.get());
  }

  /**
   * Static counterpart of the constructor that stores the providers unchanged.
   */
  public static AuthRepository_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<AuthAPI> apiProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> sharedPrefsEditorProvider) {
    return new AuthRepository_Factory(sessionManagerProvider, apiProvider, preferencesProvider, sharedPrefsEditorProvider);
  }

  /**
   * Lets code that already holds the four dependencies build the repository without going through
   * providers.
   */
  public static AuthRepository newInstance(SessionManager sessionManager, AuthAPI api,
      SharedPreferences preferences, SharedPreferences.Editor sharedPrefsEditor) {
    return new AuthRepository(sessionManager, api, preferences, sharedPrefsEditor);
  }
}
