/*
 * Derives a SharedPreferences.Editor from provided SharedPreferences through
 * AppModule.INSTANCE.provideSharedPrefsEditor. Each get fetches the preferences again and asks the
 * module for an editor, so repeated calls return whatever the module yields each time.
 */
package com.telbenor.serviceindia.di.app;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSharedPrefsEditorFactory implements Factory<SharedPreferences.Editor> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The only dependency: an editor cannot be obtained without a preferences instance first.
   */
  public AppModule_ProvideSharedPrefsEditorFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferences.Editor get() {
    // Nothing is cached here; reuse of one editor relies on the provider or the module.
    return provideSharedPrefsEditor(sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideSharedPrefsEditorFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideSharedPrefsEditorFactory(sharedPreferencesProvider);
  }

  /**
   * The module result passes through Preconditions.checkNotNull together with the non-null message.
   */
  public static SharedPreferences.Editor provideSharedPrefsEditor(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideSharedPrefsEditor(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
