/*
 * Builds DietRepositoryImpl objects on demand for Dagger from four providers: a diet cache, the
 * API client, the API mapper and Utils. The create method only stores the providers. Each later
 * get() takes one value from every provider and hands them to newInstance, which calls the
 * constructor directly.
 */
package com.cylaria.clientapp.data.repository.impl;

import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.clientapp.data.model.Diet;
import com.cylaria.clientapp.data.repository.Cache;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DietRepositoryImpl_Factory implements Factory<DietRepositoryImpl> {
  /**
   * The cache is keyed by Object and holds Diet values; it is resolved only when get() runs, not
   * when the factory is built.
   */
  private final Provider<Cache<Object, Diet>> cacheProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiMapper> apiMapperProvider;

  private final Provider<Utils> utilsProvider;

  public DietRepositoryImpl_Factory(
      Provider<Cache<Object, Diet>> cacheProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider) {
    this.cacheProvider = cacheProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiMapperProvider = apiMapperProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public DietRepositoryImpl get() {
    // Java evaluates the four provider calls left to right, so if one throws, the later providers
    // are never asked and no repository is created.
    return newInstance(cacheProvider.get(), apiClientProvider.get(), apiMapperProvider.get(), utilsProvider.get());
  }

  public static DietRepositoryImpl_Factory create(
      Provider<Cache<Object, Diet>> cacheProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider) {
    return new DietRepositoryImpl_Factory(cacheProvider, apiClientProvider, apiMapperProvider, utilsProvider);
  }

  public static DietRepositoryImpl newInstance(
      Cache<Object, Diet> cache,
      ApiClient apiClient,
      ApiMapper apiMapper,
      Utils utils) {
    return new DietRepositoryImpl(cache, apiClient, apiMapper, utils);
  }
}
