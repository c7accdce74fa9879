/*
 * Creates the GoodRepository from a database helper, the API client, the API mapper and Utils, the
 * same four inputs in the same order as the appointment repository. get() resolves them from their
 * providers and calls RepositoryModule.provideGoodRepository. A null result is rejected with an
 * exception rather than injected.
 */
package com.cylaria.clientapp.di;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.clientapp.data.repository.GoodRepository;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideGoodRepositoryFactory implements Factory<GoodRepository> {
  private final RepositoryModule module;

  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiMapper> apiMapperProvider;

  private final Provider<Utils> utilsProvider;

  /**
   * The constructor only stores the five references; building the factory never calls a provider
   * or the module.
   */
  public RepositoryModule_ProvideGoodRepositoryFactory(RepositoryModule module,
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider, Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiMapperProvider = apiMapperProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public GoodRepository get() {
    // Each call returns whatever the module builds from freshly resolved inputs; the factory
    // itself keeps no earlier repository.
    return provideGoodRepository(module, databaseManagerProvider.get(), apiClientProvider.get(), apiMapperProvider.get(), utilsProvider.get());
  }

  public static RepositoryModule_ProvideGoodRepositoryFactory create(RepositoryModule module,
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider, Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider) {
    return new RepositoryModule_ProvideGoodRepositoryFactory(module, databaseManagerProvider, apiClientProvider, apiMapperProvider, utilsProvider);
  }

  public static GoodRepository provideGoodRepository(RepositoryModule instance,
      OrmLiteSqliteOpenHelper databaseManager, ApiClient apiClient, ApiMapper apiMapper,
      Utils utils) {
    // Callers holding all four values can use this directly; the argument order databaseManager,
    // apiClient, apiMapper, utils must match the module method.
    return Preconditions.checkNotNullFromProvides(instance.provideGoodRepository(databaseManager, apiClient, apiMapper, utils));
  }
}
