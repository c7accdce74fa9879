/*
 * Hands out the module's ApiMapper, which needs no inputs: get calls the static provideApiMapper,
 * and checkNotNullFromProvides there rejects a null result from the module.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.data.api.ApiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideApiMapperFactory implements Factory<ApiMapper> {
    private final ApiModule module;

    public ApiModule_ProvideApiMapperFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ApiMapper get() {
        // Each call asks the module again, because this factory caches nothing.
        return provideApiMapper(module);
    }

    public static ApiModule_ProvideApiMapperFactory create(ApiModule module) {
        return new ApiModule_ProvideApiMapperFactory(module);
    }

    public static ApiMapper provideApiMapper(ApiModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideApiMapper());
    }
}
