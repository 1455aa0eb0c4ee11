package com.telbenor.serviceindia.di.home;

import android.content.SharedPreferences;

import com.telbenor.serviceindia.api.home.HomeAPI;
import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.NotificationRepository;

import la.a_2;

import z9.d_2;
import z9.g_2;

/**
 * Supplies a NotificationRepository through HomeModule.Companion instead of the constructor.
 * NotificationRepository_Factory builds the same type directly, so changes to how it is built may
 * need both paths.
 */
public final class HomeModule_Companion_ProvidesNotificationRepositoryFactory implements d_2<NotificationRepository> {
  private final a_2<SessionManager> sessionProvider;

  private final a_2<HomeAPI> apiProvider;

  private final a_2<SharedPreferences> preferencesProvider;

  private final a_2<SharedPreferences.Editor> editorProvider;

  public HomeModule_Companion_ProvidesNotificationRepositoryFactory(
      a_2<SessionManager> sessionProvider, a_2<HomeAPI> apiProvider,
      a_2<SharedPreferences> preferencesProvider,
      a_2<SharedPreferences.Editor> editorProvider) {
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.editorProvider = editorProvider;
  }

  @Override
  public NotificationRepository get() {
    // Every get() calls the module method again, fetching session, API, preferences and editor
    // left to right.
    return providesNotificationRepository(sessionProvider.get(), apiProvider.get(), preferencesProvider.get(), editorProvider.get());
  }

  public static HomeModule_Companion_ProvidesNotificationRepositoryFactory create(
      a_2<SessionManager> sessionProvider, a_2<HomeAPI> apiProvider,
      a_2<SharedPreferences> preferencesProvider,
      a_2<SharedPreferences.Editor> editorProvider) {
    return new HomeModule_Companion_ProvidesNotificationRepositoryFactory(sessionProvider, apiProvider, preferencesProvider, editorProvider);
  }

  public static NotificationRepository providesNotificationRepository(SessionManager session,
      HomeAPI api, SharedPreferences preferences, SharedPreferences.Editor editor) {
    // The module result goes to g_2.b along with the non-null @Provides message, so keep the
    // module method non-null.
    return g_2.b(HomeModule.Companion.providesNotificationRepository(session, api, preferences, editor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
