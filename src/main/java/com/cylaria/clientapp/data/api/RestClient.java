package com.cylaria.clientapp.data.api;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Класс для работы с клиентом Retrofit.
 */
public class RestClient {
    @Inject
    Retrofit retrofit;

    // Создаётся лениво: retrofit внедряется уже после конструктора
    private ApiService apiService;

    /**
     * Synchronized so concurrent callers share one ApiService. retrofit must already be injected.
     */
    public synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = retrofit.create(ApiService.class);
        }

        return apiService;
    }
}
