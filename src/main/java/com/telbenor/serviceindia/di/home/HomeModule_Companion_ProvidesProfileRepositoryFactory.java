package com.telbenor.serviceindia.di.home;

import android.content.SharedPreferences;

import com.telbenor.serviceindia.api.home.HomeAPI;
import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.ProfileRepository;

import la.a_2;

import z9.d_2;
import z9.g_2;

/**
 * Supplies a ProfileRepository through HomeModule.Companion instead of the constructor.
 * ProfileRepository_Factory builds the same type directly, so keep the two paths consistent.
 */
public final class HomeModule_Companion_ProvidesProfileRepositoryFactory implements d_2<ProfileRepository> {
  private final a_2<SessionManager> sessionProvider;

  private final a_2<HomeAPI> apiProvider;

  private final a_2<SharedPreferences> preferencesProvider;

  private final a_2<SharedPreferences.Editor> editorProvider;

  public HomeModule_Companion_ProvidesProfileRepositoryFactory(
      a_2<SessionManager> sessionProvider, a_2<HomeAPI> apiProvider,
      a_2<SharedPreferences> preferencesProvider,
      a_2<SharedPreferences.Editor> editorProvider) {
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.editorProvider = editorProvider;
  }

  @Override
  public ProfileRepository get() {
    // Every get() calls the module method again, fetching session, API, preferences and editor
    // left to right.
    return providesProfileRepository(sessionProvider.get(), apiProvider.get(), preferencesProvider.get(), editorProvider.get());
  }

  public static HomeModule_Companion_ProvidesProfileRepositoryFactory create(
      a_2<SessionManager> sessionProvider, a_2<HomeAPI> apiProvider,
      a_2<SharedPreferences> preferencesProvider,
      a_2<SharedPreferences.Editor> editorProvider) {
    return new HomeModule_Companion_ProvidesProfileRepositoryFactory(sessionProvider, apiProvider, preferencesProvider, editorProvider);
  }

  public static ProfileRepository providesProfileRepository(SessionManager session, HomeAPI api,
      SharedPreferences preferences, SharedPreferences.Editor editor) {
    // The module result goes to g_2.b along with the non-null @Provides message, so keep the
    // module method non-null.
    return g_2.b(HomeModule.Companion.providesProfileRepository(session, api, preferences, editor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
