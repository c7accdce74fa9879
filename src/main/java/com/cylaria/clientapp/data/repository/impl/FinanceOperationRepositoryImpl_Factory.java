/*
 * Supplies FinanceOperationRepositoryImpl instances to Dagger from five providers, among them an
 * OrmLite SQLite open helper and a GoodRepository. The create method stores the providers without
 * calling them. get() resolves all five at that moment and passes them to newInstance, which
 * builds a fresh repository on every call. Code outside the object graph can skip the providers
 * and call newInstance with ready objects.
 */
package com.cylaria.clientapp.data.repository.impl;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.clientapp.data.repository.GoodRepository;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinanceOperationRepositoryImpl_Factory implements Factory<FinanceOperationRepositoryImpl> {
  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiMapper> apiMapperProvider;

  private final Provider<Utils> utilsProvider;

  /**
   * GoodRepository is requested from this provider on every get(), so whether several finance
   * repositories share one goods repository depends on how that provider is scoped.
   */
  private final Provider<GoodRepository> goodRepositoryProvider;

  public FinanceOperationRepositoryImpl_Factory(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider,
      Provider<GoodRepository> goodRepositoryProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiMapperProvider = apiMapperProvider;
    this.utilsProvider = utilsProvider;
    this.goodRepositoryProvider = goodRepositoryProvider;
  }

  @Override
  public FinanceOperationRepositoryImpl get() {
    // Nothing is cached, so two calls yield two distinct repositories, although they may share
    // dependencies if the providers return the same objects. A null provider fails with
    // NullPointerException here rather than in the constructor.
    return newInstance(databaseManagerProvider.get(), apiClientProvider.get(), apiMapperProvider.get(), utilsProvider.get(), goodRepositoryProvider.get());
  }

  public static FinanceOperationRepositoryImpl_Factory create(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider,
      Provider<GoodRepository> goodRepositoryProvider) {
    return new FinanceOperationRepositoryImpl_Factory(databaseManagerProvider, apiClientProvider, apiMapperProvider, utilsProvider, goodRepositoryProvider);
  }

  public static FinanceOperationRepositoryImpl newInstance(
      OrmLiteSqliteOpenHelper databaseManager,
      ApiClient apiClient,
      ApiMapper apiMapper,
      Utils utils,
      GoodRepository goodRepository) {
    return new FinanceOperationRepositoryImpl(databaseManager, apiClient, apiMapper, utils, goodRepository);
  }
}
