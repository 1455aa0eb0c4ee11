package com.telbenor.serviceindia.repo;

import android.content.SharedPreferences;

import com.telbenor.serviceindia.api.home.HomeAPI;
import com.telbenor.serviceindia.base.SessionManager;

import la.a_2;

import z9.d_2;

/**
 * Builds HomeRepository from the session, HomeAPI, preferences and editor, passing them straight
 * to its constructor.
 */
public final class HomeRepository_Factory implements d_2<HomeRepository> {
  private final a_2<SessionManager> sessionManagerProvider;

  private final a_2<HomeAPI> apiProvider;

  private final a_2<SharedPreferences> preferencesProvider;

  private final a_2<SharedPreferences.Editor> sharedPrefsEditorProvider;

  public HomeRepository_Factory(a_2<SessionManager> sessionManagerProvider,
      a_2<HomeAPI> apiProvider, a_2<SharedPreferences> preferencesProvider,
      a_2<SharedPreferences.Editor> sharedPrefsEditorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPrefsEditorProvider = sharedPrefsEditorProvider;
  }

  @Override
  public HomeRepository get() {
    // Each get() fetches all four inputs in order and returns a new HomeRepository; this class
    // keeps no instance.
    return newInstance(sessionManagerProvider.get(), apiProvider.get(), preferencesProvider.get(), sharedPrefsEditorProvider.get());
  }

  public static HomeRepository_Factory create(a_2<SessionManager> sessionManagerProvider,
      a_2<HomeAPI> apiProvider, a_2<SharedPreferences> preferencesProvider,
      a_2<SharedPreferences.Editor> sharedPrefsEditorProvider) {
    return new HomeRepository_Factory(sessionManagerProvider, apiProvider, preferencesProvider, sharedPrefsEditorProvider);
  }

  /**
   * Static path that skips the providers; argument order must match the HomeRepository constructor
   * exactly.
   */
  public static HomeRepository newInstance(SessionManager sessionManager, HomeAPI api,
      SharedPreferences preferences, SharedPreferences.Editor sharedPrefsEditor) {
    return new HomeRepository(sessionManager, api, preferences, sharedPrefsEditor);
  }
}
