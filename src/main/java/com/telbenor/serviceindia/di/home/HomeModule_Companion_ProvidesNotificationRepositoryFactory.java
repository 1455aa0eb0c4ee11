/*
 * Builds a NotificationRepository for Dagger by taking a session manager, a HomeAPI,
 * SharedPreferences and its Editor from four providers and passing them to
 * HomeModule.Companion.providesNotificationRepository. The get() method resolves the providers and
 * hands off to the static method, which callers that already hold the four values can also use.
 * The factory stores no instance, so each get() call runs the module method again.
 */
package com.telbenor.serviceindia.di.home;

import android.content.SharedPreferences;

import com.telbenor.serviceindia.api.home.HomeAPI;
import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.NotificationRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_Companion_ProvidesNotificationRepositoryFactory implements Factory<NotificationRepository> {
  /**
   * The four providers are stored as given and are resolved only inside get(), never in the
   * constructor, so building the factory does no work on dependencies.
   */
  private final Provider<SessionManager> sessionProvider;

  private final Provider<HomeAPI> apiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  public HomeModule_Companion_ProvidesNotificationRepositoryFactory(
      Provider<SessionManager> sessionProvider, Provider<HomeAPI> apiProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.editorProvider = editorProvider;
  }

  @Override
  public NotificationRepository get() {
    // Providers are resolved in parameter order: session, API, preferences, then editor. If one of
    // them throws, the module method is never reached.
    return providesNotificationRepository(sessionProvider.get(), apiProvider.get(), preferencesProvider.get(), editorProvider.get());
  }

  /**
   * Static shortcut that does exactly what the public constructor does.
   */
  public static HomeModule_Companion_ProvidesNotificationRepositoryFactory create(
      Provider<SessionManager> sessionProvider, Provider<HomeAPI> apiProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    return new HomeModule_Companion_ProvidesNotificationRepositoryFactory(sessionProvider, apiProvider, preferencesProvider, editorProvider);
  }

  public static NotificationRepository providesNotificationRepository(SessionManager session,
      HomeAPI api, SharedPreferences preferences, SharedPreferences.Editor editor) {
    // The module result goes to Preconditions.checkNotNull along with the non-null @Provides message, so keep the
    // module method non-null.
    return Preconditions.checkNotNull(HomeModule.Companion.providesNotificationRepository(session, api, preferences, editor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
