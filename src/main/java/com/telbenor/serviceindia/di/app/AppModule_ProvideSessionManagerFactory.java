/*
 * Builds the SessionManager from an editor, the preferences and the Application, via
 * AppModule.INSTANCE.provideSessionManager, with a null check. get pulls all three from their
 * providers on every call. The static method accepts ready objects directly.
 */
package com.telbenor.serviceindia.di.app;

import android.app.Application;
import android.content.SharedPreferences;

import com.telbenor.serviceindia.base.SessionManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final Provider<SharedPreferences.Editor> editorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Application> contextProvider;

  public AppModule_ProvideSessionManagerFactory(Provider<SharedPreferences.Editor> editorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Application> contextProvider) {
    this.editorProvider = editorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionManager get() {
    // Arguments resolve in order: editor, preferences, Application. If the editor provider draws
    // on an unscoped preferences provider, preferences may be obtained twice in one get.
    return provideSessionManager(editorProvider.get(), sharedPreferencesProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideSessionManagerFactory create(Provider<SharedPreferences.Editor> editorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Application> contextProvider) {
    return new AppModule_ProvideSessionManagerFactory(editorProvider, sharedPreferencesProvider, contextProvider);
  }

  public static SessionManager provideSessionManager(SharedPreferences.Editor editor,
      SharedPreferences sharedPreferences, Application context) {
    // Argument order must match the module method: editor, then SharedPreferences, then
    // Application. A null result throws NullPointerException.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideSessionManager(editor, sharedPreferences, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
