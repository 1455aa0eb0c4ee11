/*
 * Supplies Gson from AppModule.INSTANCE.providesGson with no inputs, refusing null. create hands
 * out one factory kept in a holder.
 */
package com.telbenor.serviceindia.di.app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    // Each call re-enters the module, so any sharing of a single Gson is decided outside this
    // class.
    return providesGson();
  }

  public static AppModule_ProvidesGsonFactory create() {
    return AppModule_ProvidesGsonFactory.InstanceHolder.INSTANCE;
  }

  public static Gson providesGson() {
    return Preconditions.checkNotNull(AppModule.INSTANCE.providesGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesGsonFactory INSTANCE = new AppModule_ProvidesGsonFactory();
  }
}
