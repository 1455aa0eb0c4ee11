/*
 * Supplies the OkHttp Cache by handing the Application to AppModule.INSTANCE.providesOkhttpCache
 * and refusing null.
 */
package com.telbenor.serviceindia.di.app;

import android.app.Application;

import javax.inject.Provider;

import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesOkhttpCacheFactory implements Factory<Cache> {
  private final Provider<Application> contextProvider;

  public AppModule_ProvidesOkhttpCacheFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // No Cache is kept here. Repeated calls return whatever the module gives each time, so a
    // single shared cache depends on scoping outside this class.
    return providesOkhttpCache(contextProvider.get());
  }

  public static AppModule_ProvidesOkhttpCacheFactory create(Provider<Application> contextProvider) {
    return new AppModule_ProvidesOkhttpCacheFactory(contextProvider);
  }

  public static Cache providesOkhttpCache(Application context) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.providesOkhttpCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
