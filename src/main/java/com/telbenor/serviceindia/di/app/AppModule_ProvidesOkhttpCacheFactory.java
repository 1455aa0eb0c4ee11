package com.telbenor.serviceindia.di.app;

import android.app.Application;

import la.a_2;

import okhttp3.Cache;

import z9.d_2;
import z9.g_2;

/**
 * Builds the HTTP cache from the Application, which is read from contextProvider each time get
 * runs.
 */
public final class AppModule_ProvidesOkhttpCacheFactory implements d_2<Cache> {
  private final a_2<Application> contextProvider;

  public AppModule_ProvidesOkhttpCacheFactory(a_2<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return providesOkhttpCache(contextProvider.get());
  }

  public static AppModule_ProvidesOkhttpCacheFactory create(a_2<Application> contextProvider) {
    return new AppModule_ProvidesOkhttpCacheFactory(contextProvider);
  }

  /**
   * Static path for callers that already hold the Application.
   */
  public static Cache providesOkhttpCache(Application context) {
    return g_2.b(AppModule.INSTANCE.providesOkhttpCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
