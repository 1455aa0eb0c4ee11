/*
 * Supplies Glide RequestOptions from AppModule.provideRequestOptions with no inputs. create always
 * hands out the single factory kept in the holder.
 */
package com.telbenor.serviceindia.di.app;

import com.bumptech.glide.request.RequestOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRequestOptionsFactory implements Factory<RequestOptions> {
  @Override
  public RequestOptions get() {
    // Each call asks the module again; this class keeps no copy of the options.
    return provideRequestOptions();
  }

  public static AppModule_ProvideRequestOptionsFactory create() {
    return AppModule_ProvideRequestOptionsFactory.InstanceHolder.INSTANCE;
  }

  public static RequestOptions provideRequestOptions() {
    // AppModule.provideRequestOptions is called on the class, not through INSTANCE.
    return Preconditions.checkNotNull(AppModule.provideRequestOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideRequestOptionsFactory INSTANCE = new AppModule_ProvideRequestOptionsFactory();
  }
}
