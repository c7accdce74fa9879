/*
 * Creates GoodRepositoryImpl objects for Dagger from providers of the OrmLite open helper, API
 * client, API mapper and Utils. The providers are kept as create received them and are only called
 * inside get(), which forwards their values to newInstance for direct constructor use.
 */
package com.cylaria.clientapp.data.repository.impl;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodRepositoryImpl_Factory implements Factory<GoodRepositoryImpl> {
  /**
   * Named for the database manager, but typed as the OrmLite SQLite open helper that newInstance
   * passes on unchanged.
   */
  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiMapper> apiMapperProvider;

  private final Provider<Utils> utilsProvider;

  public GoodRepositoryImpl_Factory(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiMapperProvider = apiMapperProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public GoodRepositoryImpl get() {
    // A null provider passed to create goes unnoticed until this line, where dereferencing it
    // throws NullPointerException.
    return newInstance(databaseManagerProvider.get(), apiClientProvider.get(), apiMapperProvider.get(), utilsProvider.get());
  }

  public static GoodRepositoryImpl_Factory create(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider) {
    return new GoodRepositoryImpl_Factory(databaseManagerProvider, apiClientProvider, apiMapperProvider, utilsProvider);
  }

  public static GoodRepositoryImpl newInstance(
      OrmLiteSqliteOpenHelper databaseManager,
      ApiClient apiClient,
      ApiMapper apiMapper,
      Utils utils) {
    // Can also be called directly to wire a repository without any providers.
    return new GoodRepositoryImpl(databaseManager, apiClient, apiMapper, utils);
  }
}
