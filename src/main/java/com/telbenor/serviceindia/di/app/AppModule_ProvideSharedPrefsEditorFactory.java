package com.telbenor.serviceindia.di.app;

import android.content.SharedPreferences;

import la.a_2;

import z9.d_2;
import z9.g_2;

/**
 * Derives the editor from the SharedPreferences provider. Each get asks the module again with the
 * provider's current value.
 */
public final class AppModule_ProvideSharedPrefsEditorFactory implements d_2<SharedPreferences.Editor> {
  private final a_2<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideSharedPrefsEditorFactory(a_2<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferences.Editor get() {
    return provideSharedPrefsEditor(sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideSharedPrefsEditorFactory create(
      a_2<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideSharedPrefsEditorFactory(sharedPreferencesProvider);
  }

  /**
   * The module result passes through g_2.b together with the non-null message.
   */
  public static SharedPreferences.Editor provideSharedPrefsEditor(SharedPreferences sharedPreferences) {
    return g_2.b(AppModule.INSTANCE.provideSharedPrefsEditor(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
