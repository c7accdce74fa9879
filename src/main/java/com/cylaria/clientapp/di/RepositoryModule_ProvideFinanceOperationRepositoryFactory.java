/*
 * Creates the FinanceOperationRepository from a database helper, the API client, Utils, the API
 * mapper and a GoodRepository. get() resolves the five providers in that order and passes the
 * values to RepositoryModule.provideFinanceOperationRepository, which must not return null.
 * Because a GoodRepository is one of the inputs, producing a finance-operation repository also
 * resolves the goods binding and everything that binding needs.
 */
package com.cylaria.clientapp.di;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.clientapp.data.repository.FinanceOperationRepository;
import com.cylaria.clientapp.data.repository.GoodRepository;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideFinanceOperationRepositoryFactory implements Factory<FinanceOperationRepository> {
  private final RepositoryModule module;

  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<Utils> utilsProvider;

  /**
   * The order differs from the goods factory here: Utils comes before ApiMapper, matching the
   * parameters of provideFinanceOperationRepository.
   */
  private final Provider<ApiMapper> apiMapperProvider;

  private final Provider<GoodRepository> goodRepositoryProvider;

  public RepositoryModule_ProvideFinanceOperationRepositoryFactory(RepositoryModule module,
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider, Provider<Utils> utilsProvider,
      Provider<ApiMapper> apiMapperProvider, Provider<GoodRepository> goodRepositoryProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.utilsProvider = utilsProvider;
    this.apiMapperProvider = apiMapperProvider;
    this.goodRepositoryProvider = goodRepositoryProvider;
  }

  @Override
  public FinanceOperationRepository get() {
    // The database helper is resolved first and the GoodRepository last, so a failure while
    // building the goods repository occurs only after the other four values were obtained.
    return provideFinanceOperationRepository(module, databaseManagerProvider.get(), apiClientProvider.get(), utilsProvider.get(), apiMapperProvider.get(), goodRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideFinanceOperationRepositoryFactory create(
      RepositoryModule module, Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider, Provider<Utils> utilsProvider,
      Provider<ApiMapper> apiMapperProvider, Provider<GoodRepository> goodRepositoryProvider) {
    return new RepositoryModule_ProvideFinanceOperationRepositoryFactory(module, databaseManagerProvider, apiClientProvider, utilsProvider, apiMapperProvider, goodRepositoryProvider);
  }

  public static FinanceOperationRepository provideFinanceOperationRepository(
      RepositoryModule instance, OrmLiteSqliteOpenHelper databaseManager, ApiClient apiClient,
      Utils utils, ApiMapper apiMapper, GoodRepository goodRepository) {
    // The static method's parameter order is the contract that callers holding ready values must
    // follow; the non-null rule applies here as well.
    return Preconditions.checkNotNullFromProvides(instance.provideFinanceOperationRepository(databaseManager, apiClient, utils, apiMapper, goodRepository));
  }
}
