/*
 * Builds an AuthRepository from four dependencies: the session manager, the AuthAPI, shared
 * preferences and a preferences editor. Each is held as a provider and resolved only when get()
 * runs, so constructing this factory creates none of them. get() resolves them in parameter order
 * and passes them to AuthModule.Companion.providesAuthRepository, and the result is checked for
 * null.
 */
package com.telbenor.serviceindia.di.auth;

import android.content.SharedPreferences;

import com.telbenor.serviceindia.api.auth.AuthAPI;
import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.AuthRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_Companion_ProvidesAuthRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<SessionManager> sessionProvider;

  private final Provider<AuthAPI> apiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  /**
   * Stores the four providers as given without resolving any of them.
   */
  public AuthModule_Companion_ProvidesAuthRepositoryFactory(
      Provider<SessionManager> sessionProvider, Provider<AuthAPI> apiProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<SharedPreferences.Editor> editorProvider) {
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.editorProvider = editorProvider;
  }

  public static AuthModule_Companion_ProvidesAuthRepositoryFactory create(
      Provider<SessionManager> sessionProvider, Provider<AuthAPI> apiProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<SharedPreferences.Editor> editorProvider) {
    return new AuthModule_Companion_ProvidesAuthRepositoryFactory(sessionProvider, apiProvider, preferencesProvider, editorProvider);
  }

  public static AuthRepository providesAuthRepository(SessionManager session, AuthAPI api,
      SharedPreferences preferences, SharedPreferences.Editor editor) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(AuthModule.Companion.providesAuthRepository(session, api, preferences, editor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthRepository get() {
    // Resolves session, API, preferences and editor in that order on every call; nothing is cached
    // between calls.
    return providesAuthRepository(sessionProvider.get(), apiProvider.get(), preferencesProvider.get(), editorProvider.get());
  }
}
