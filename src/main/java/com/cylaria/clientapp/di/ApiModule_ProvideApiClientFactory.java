/*
 * Supplies an ApiClient to Dagger by taking an ApiService from its provider and passing it to the
 * module's provideApiClient method. The get method defers to the static provideApiClient, which
 * wraps the module's result in checkNotNullFromProvides, so a null return fails right away instead
 * of being injected.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideApiClientFactory implements Factory<ApiClient> {
    private final ApiModule module;
    private final Provider<ApiService> apiServiceProvider;

    public ApiModule_ProvideApiClientFactory(ApiModule module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ApiClient get() {
        // The ApiService provider is asked again on every get call, and this class keeps no
        // ApiClient of its own.
        return provideApiClient(module, apiServiceProvider.get());
    }

    public static ApiModule_ProvideApiClientFactory create(ApiModule module, Provider<ApiService> apiServiceProvider) {
        return new ApiModule_ProvideApiClientFactory(module, apiServiceProvider);
    }

    public static ApiClient provideApiClient(ApiModule module, ApiService apiService) {
        return Preconditions.checkNotNullFromProvides(module.provideApiClient(apiService));
    }
}
