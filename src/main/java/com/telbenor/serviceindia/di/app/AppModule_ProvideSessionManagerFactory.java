package com.telbenor.serviceindia.di.app;

import android.app.Application;
import android.content.SharedPreferences;

import com.telbenor.serviceindia.base.SessionManager;

import la.a_2;

import z9.d_2;
import z9.g_2;

/**
 * Takes editor, preferences and Application. Each get reads all three providers and asks the
 * module for a new result.
 */
public final class AppModule_ProvideSessionManagerFactory implements d_2<SessionManager> {
  private final a_2<SharedPreferences.Editor> editorProvider;

  private final a_2<SharedPreferences> sharedPreferencesProvider;

  private final a_2<Application> contextProvider;

  /**
   * Parameter order is editor, preferences, Application. create and provideSessionManager must
   * keep the same order.
   */
  public AppModule_ProvideSessionManagerFactory(a_2<SharedPreferences.Editor> editorProvider,
      a_2<SharedPreferences> sharedPreferencesProvider, a_2<Application> contextProvider) {
    this.editorProvider = editorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(editorProvider.get(), sharedPreferencesProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideSessionManagerFactory create(a_2<SharedPreferences.Editor> editorProvider,
      a_2<SharedPreferences> sharedPreferencesProvider, a_2<Application> contextProvider) {
    return new AppModule_ProvideSessionManagerFactory(editorProvider, sharedPreferencesProvider, contextProvider);
  }

  /**
   * The Application is passed as the context argument of the module method.
   */
  public static SessionManager provideSessionManager(SharedPreferences.Editor editor,
      SharedPreferences sharedPreferences, Application context) {
    return g_2.b(AppModule.INSTANCE.provideSessionManager(editor, sharedPreferences, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
