/*
 * Builds DashboardRepository objects for Dagger from a session manager, a HomeAPI,
 * SharedPreferences and a SharedPreferences.Editor, each supplied by a provider. get() resolves
 * all four and forwards them to newInstance, which invokes the DashboardRepository constructor.
 * The values are not null-checked on the way, and nothing is cached, so every get() yields a
 * separate repository.
 */
package com.telbenor.serviceindia.repo;

import android.content.SharedPreferences;

import com.telbenor.serviceindia.api.home.HomeAPI;
import com.telbenor.serviceindia.base.SessionManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DashboardRepository_Factory implements Factory<DashboardRepository> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<HomeAPI> apiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences.Editor> sharedPrefsEditorProvider;

  public DashboardRepository_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<HomeAPI> apiProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> sharedPrefsEditorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPrefsEditorProvider = sharedPrefsEditorProvider;
  }

  @Override
  public DashboardRepository get() {
    // Dependencies are resolved in parameter order (session, API, preferences, editor). If a
    // provider throws, the repository is not created.
    return newInstance(sessionManagerProvider.get(), apiProvider.get(), preferencesProvider.get(), sharedPrefsEditorProvider.get());
  }

  /**
   * Same effect as the public constructor and kept as a static entry point.
   */
  public static DashboardRepository_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<HomeAPI> apiProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> sharedPrefsEditorProvider) {
    return new DashboardRepository_Factory(sessionManagerProvider, apiProvider, preferencesProvider, sharedPrefsEditorProvider);
  }

  /**
   * Direct construction path for callers that hold the dependencies themselves.
   */
  public static DashboardRepository newInstance(SessionManager sessionManager, HomeAPI api,
      SharedPreferences preferences, SharedPreferences.Editor sharedPrefsEditor) {
    return new DashboardRepository(sessionManager, api, preferences, sharedPrefsEditor);
  }
}
