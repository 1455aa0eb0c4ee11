package com.telbenor.serviceindia.di.home;

import android.content.SharedPreferences;

import com.telbenor.serviceindia.api.home.HomeAPI;
import com.telbenor.serviceindia.base.SessionManager;
import com.telbenor.serviceindia.repo.ProductRepository;

import la.a_2;

import z9.d_2;
import z9.g_2;

/**
 * Supplies a ProductRepository through HomeModule.Companion instead of the constructor.
 * ProductRepository_Factory builds the same type directly, so keep the two paths consistent.
 */
public final class HomeModule_Companion_ProvidesProductRepositoryFactory implements d_2<ProductRepository> {
  private final a_2<SessionManager> sessionProvider;

  private final a_2<HomeAPI> apiProvider;

  private final a_2<SharedPreferences> preferencesProvider;

  private final a_2<SharedPreferences.Editor> editorProvider;

  public HomeModule_Companion_ProvidesProductRepositoryFactory(
      a_2<SessionManager> sessionProvider, a_2<HomeAPI> apiProvider,
      a_2<SharedPreferences> preferencesProvider,
      a_2<SharedPreferences.Editor> editorProvider) {
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.editorProvider = editorProvider;
  }

  @Override
  public ProductRepository get() {
    // Every get() calls the module method again, fetching session, API, preferences and editor
    // left to right.
    return providesProductRepository(sessionProvider.get(), apiProvider.get(), preferencesProvider.get(), editorProvider.get());
  }

  public static HomeModule_Companion_ProvidesProductRepositoryFactory create(
      a_2<SessionManager> sessionProvider, a_2<HomeAPI> apiProvider,
      a_2<SharedPreferences> preferencesProvider,
      a_2<SharedPreferences.Editor> editorProvider) {
    return new HomeModule_Companion_ProvidesProductRepositoryFactory(sessionProvider, apiProvider, preferencesProvider, editorProvider);
  }

  public static ProductRepository providesProductRepository(SessionManager session, HomeAPI api,
      SharedPreferences preferences, SharedPreferences.Editor editor) {
    // The module result goes to g_2.b along with the non-null @Provides message, so keep the
    // module method non-null.
    return g_2.b(HomeModule.Companion.providesProductRepository(session, api, preferences, editor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
