/*
 * Dagger factory that yields an ApiService by handing the Retrofit from its provider to
 * ApiModule.provideApiService. create builds the factory, and get() runs the module method anew on
 * every call.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.data.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the Retrofit-made ApiService from ApiModule. Nothing is cached here.
 */
public final class ApiModule_ProvideApiServiceFactory implements Factory<ApiService> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideApiServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiService get() {
        // retrofitProvider is asked on each call, so whether the same Retrofit is reused depends
        // on that provider's scoping.
        return provideApiService(module, retrofitProvider.get());
    }

    public static ApiModule_ProvideApiServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideApiServiceFactory(module, retrofitProvider);
    }

    public static ApiService provideApiService(ApiModule module, Retrofit retrofit) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so no null ApiService is handed out.
        return Preconditions.checkNotNullFromProvides(module.provideApiService(retrofit));
    }
}
