/*
 * Builds the DietRepository from the API client, the API mapper and Utils only; unlike the
 * appointment and goods repositories, it takes no database helper. get() resolves the three
 * providers in that order and hands the results to RepositoryModule.provideDietRepository. A null
 * return is turned into an exception.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.clientapp.data.repository.DietRepository;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDietRepositoryFactory implements Factory<DietRepository> {
  private final RepositoryModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiMapper> apiMapperProvider;

  private final Provider<Utils> utilsProvider;

  public RepositoryModule_ProvideDietRepositoryFactory(RepositoryModule module,
      Provider<ApiClient> apiClientProvider, Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.apiMapperProvider = apiMapperProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public DietRepository get() {
    // Nothing is cached between calls: each get() resolves all three dependencies again and asks
    // the module for a repository.
    return provideDietRepository(module, apiClientProvider.get(), apiMapperProvider.get(), utilsProvider.get());
  }

  public static RepositoryModule_ProvideDietRepositoryFactory create(RepositoryModule module,
      Provider<ApiClient> apiClientProvider, Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider) {
    return new RepositoryModule_ProvideDietRepositoryFactory(module, apiClientProvider, apiMapperProvider, utilsProvider);
  }

  public static DietRepository provideDietRepository(RepositoryModule instance,
      ApiClient apiClient, ApiMapper apiMapper, Utils utils) {
    // Static form for when the three values are already at hand; it applies the same non-null
    // check.
    return Preconditions.checkNotNullFromProvides(instance.provideDietRepository(apiClient, apiMapper, utils));
  }
}
