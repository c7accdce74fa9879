/*
 * Provides RestClient by passing an Android Context and a RestService, both drawn from providers,
 * to NetModule.provideRestClient. Because RestService is itself a provided binding, each get()
 * also asks that binding for a service.
 */
package com.cylaria.chat.di;

import android.content.Context;

import com.cylaria.chat.data.rest.RestClient;
import com.cylaria.chat.data.rest.RestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideRestClientFactory implements Factory<RestClient> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RestService> restServiceProvider;

  public NetModule_ProvideRestClientFactory(NetModule module, Provider<Context> contextProvider,
      Provider<RestService> restServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public RestClient get() {
    // Context is resolved before RestService, which matches the parameter order of the module
    // method.
    return provideRestClient(module, contextProvider.get(), restServiceProvider.get());
  }

  public static NetModule_ProvideRestClientFactory create(NetModule module,
      Provider<Context> contextProvider, Provider<RestService> restServiceProvider) {
    return new NetModule_ProvideRestClientFactory(module, contextProvider, restServiceProvider);
  }

  public static RestClient provideRestClient(NetModule instance, Context context,
      RestService restService) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestClient(context, restService));
  }
}
