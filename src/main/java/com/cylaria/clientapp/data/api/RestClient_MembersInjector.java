/*
 * Dagger members injector for RestClient: injectMembers takes a Retrofit from the provider and
 * sets the client's retrofit field. The static injectRetrofit does the same assignment for a
 * Retrofit the caller already has. The field must be set before getApiService, which builds the
 * service from it.
 */
package com.cylaria.clientapp.data.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestClient_MembersInjector implements MembersInjector<RestClient> {
  private final Provider<Retrofit> retrofitProvider;

  public RestClient_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<RestClient> create(Provider<Retrofit> retrofitProvider) {
    return new RestClient_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(RestClient instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(RestClient instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
