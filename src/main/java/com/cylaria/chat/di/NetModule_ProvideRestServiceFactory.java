/*
 * Turns a Retrofit instance from its provider into the RestService binding through
 * NetModule.provideRestService, and rejects a null result with checkNotNullFromProvides.
 */
package com.cylaria.chat.di;

import com.cylaria.chat.data.rest.RestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideRestServiceFactory implements Factory<RestService> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideRestServiceFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestService get() {
    // A new Retrofit lookup happens on every get(); whether it returns a shared instance depends
    // on how that provider was bound.
    return provideRestService(module, retrofitProvider.get());
  }

  public static NetModule_ProvideRestServiceFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideRestServiceFactory(module, retrofitProvider);
  }

  public static RestService provideRestService(NetModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestService(retrofit));
  }
}
