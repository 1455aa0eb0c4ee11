package com.telbenor.serviceindia.di.app;

import o2.f_2;

import z9.d_2;
import z9.g_2;

/**
 * Has no inputs, so it is shared through InstanceHolder. Each get still asks the module again.
 */
public final class AppModule_ProvideRequestOptionsFactory implements d_2<f_2> {
  @Override
  public f_2 get() {
    return provideRequestOptions();
  }

  public static AppModule_ProvideRequestOptionsFactory create() {
    return AppModule_ProvideRequestOptionsFactory.InstanceHolder.INSTANCE;
  }

  /**
   * Uses the static AppModule method, not AppModule.INSTANCE.
   */
  public static f_2 provideRequestOptions() {
    return g_2.b(AppModule.provideRequestOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideRequestOptionsFactory INSTANCE = new AppModule_ProvideRequestOptionsFactory();
  }
}
