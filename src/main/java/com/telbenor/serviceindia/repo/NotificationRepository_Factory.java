package com.telbenor.serviceindia.repo;

import android.content.SharedPreferences;

import com.telbenor.serviceindia.api.home.HomeAPI;
import com.telbenor.serviceindia.base.SessionManager;

import la.a_2;

import z9.d_2;

/**
 * Calls the NotificationRepository constructor directly; the HomeModule companion factory reaches
 * the same type through the module instead.
 */
public final class NotificationRepository_Factory implements d_2<NotificationRepository> {
  private final a_2<SessionManager> sessionManagerProvider;

  private final a_2<HomeAPI> apiProvider;

  private final a_2<SharedPreferences> preferencesProvider;

  private final a_2<SharedPreferences.Editor> sharedPrefsEditorProvider;

  public NotificationRepository_Factory(a_2<SessionManager> sessionManagerProvider,
      a_2<HomeAPI> apiProvider, a_2<SharedPreferences> preferencesProvider,
      a_2<SharedPreferences.Editor> sharedPrefsEditorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPrefsEditorProvider = sharedPrefsEditorProvider;
  }

  @Override
  public NotificationRepository get() {
    // Each get() fetches all four inputs in order and returns a new NotificationRepository;
    // nothing is kept here.
    return newInstance(sessionManagerProvider.get(), apiProvider.get(), preferencesProvider.get(), sharedPrefsEditorProvider.get());
  }

  public static NotificationRepository_Factory create(a_2<SessionManager> sessionManagerProvider,
      a_2<HomeAPI> apiProvider, a_2<SharedPreferences> preferencesProvider,
      a_2<SharedPreferences.Editor> sharedPrefsEditorProvider) {
    return new NotificationRepository_Factory(sessionManagerProvider, apiProvider, preferencesProvider, sharedPrefsEditorProvider);
  }

  /**
   * Static path that skips the providers; argument order must match the constructor.
   */
  public static NotificationRepository newInstance(SessionManager sessionManager, HomeAPI api,
      SharedPreferences preferences, SharedPreferences.Editor sharedPrefsEditor) {
    return new NotificationRepository(sessionManager, api, preferences, sharedPrefsEditor);
  }
}
