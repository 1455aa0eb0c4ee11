/*
 * Builds a DashboardRepository from the session manager, the HomeAPI, shared preferences and a
 * preferences editor. The four are held as providers and resolved only when get() runs, then
 * passed in that order to HomeModule.Companion.providesDashboardRepository. A null result from
 * that method is turned into an exception, so get() either returns a repository or throws.
 */
package com.telbenor.serviceindia.di.home;

import android.content.SharedPreferences;

import com.telbenor.serviceindia.api.home.HomeAPI;
import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.DashboardRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_Companion_ProvidesDashboardRepositoryFactory implements Factory<DashboardRepository> {
  private final Provider<SessionManager> sessionProvider;

  private final Provider<HomeAPI> apiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  /**
   * Only stores the providers; none is resolved here, so building this factory creates no
   * dependency.
   */
  public HomeModule_Companion_ProvidesDashboardRepositoryFactory(
      Provider<SessionManager> sessionProvider, Provider<HomeAPI> apiProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<SharedPreferences.Editor> editorProvider) {
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.editorProvider = editorProvider;
  }

  public static HomeModule_Companion_ProvidesDashboardRepositoryFactory create(
      Provider<SessionManager> sessionProvider, Provider<HomeAPI> apiProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<SharedPreferences.Editor> editorProvider) {
    return new HomeModule_Companion_ProvidesDashboardRepositoryFactory(sessionProvider, apiProvider, preferencesProvider, editorProvider);
  }

  public static DashboardRepository providesDashboardRepository(SessionManager session, HomeAPI api,
      SharedPreferences preferences, SharedPreferences.Editor editor) {
    // Throws NullPointerException with this message when the module method returns null.
    return Preconditions.checkNotNull(HomeModule.Companion.providesDashboardRepository(session, api, preferences, editor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DashboardRepository get() {
    // Resolves all four providers on every call and keeps no reference to the repository it
    // returns.
    return providesDashboardRepository(sessionProvider.get(), apiProvider.get(), preferencesProvider.get(), editorProvider.get());
  }
}
