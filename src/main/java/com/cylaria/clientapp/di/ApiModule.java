package com.cylaria.clientapp.di;

import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.clientapp.data.api.ApiService;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * The REST API: the Retrofit service, the client that checks its responses and the mapper of its
 * DTOs to models.
 */
@dagger.Module
public class ApiModule {

    @Provides
    @Singleton
    ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    @Provides
    @Singleton
    ApiClient provideApiClient(ApiService apiService) {
        return new ApiClient(apiService);
    }

    @Provides
    @Singleton
    ApiMapper provideApiMapper() {
        return new ApiMapper();
    }
}
