/*
 * Builds QuizRepositoryImpl for Dagger from six providers: the OrmLite open helper, API client,
 * API mapper, Utils, a QuizAttachmentsRepository and a QuizCache. get() resolves all six at call
 * time and passes them to newInstance, so the attachments repository must be obtainable before a
 * quiz repository can exist. The create method only stores the providers, so setting up the graph
 * does no construction work.
 */
package com.cylaria.clientapp.data.repository.impl;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.clientapp.data.repository.QuizAttachmentsRepository;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizRepositoryImpl_Factory implements Factory<QuizRepositoryImpl> {
  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiMapper> apiMapperProvider;

  private final Provider<Utils> utilsProvider;

  /**
   * Whether separate quiz repositories share one attachments repository depends on how this
   * provider is scoped.
   */
  private final Provider<QuizAttachmentsRepository> attachmentsRepositoryProvider;

  /**
   * QuizCache is used without an import, so it belongs to this same package.
   */
  private final Provider<QuizCache> cacheProvider;

  public QuizRepositoryImpl_Factory(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider,
      Provider<QuizAttachmentsRepository> attachmentsRepositoryProvider,
      Provider<QuizCache> cacheProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiMapperProvider = apiMapperProvider;
    this.utilsProvider = utilsProvider;
    this.attachmentsRepositoryProvider = attachmentsRepositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public QuizRepositoryImpl get() {
    // All six provider calls happen before the constructor runs. If the cache or attachments
    // provider throws, no repository is created and the objects already resolved are discarded.
    return newInstance(databaseManagerProvider.get(), apiClientProvider.get(), apiMapperProvider.get(), utilsProvider.get(), attachmentsRepositoryProvider.get(), cacheProvider.get());
  }

  public static QuizRepositoryImpl_Factory create(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider,
      Provider<QuizAttachmentsRepository> attachmentsRepositoryProvider,
      Provider<QuizCache> cacheProvider) {
    return new QuizRepositoryImpl_Factory(databaseManagerProvider, apiClientProvider, apiMapperProvider, utilsProvider, attachmentsRepositoryProvider, cacheProvider);
  }

  public static QuizRepositoryImpl newInstance(
      OrmLiteSqliteOpenHelper databaseManager,
      ApiClient apiClient,
      ApiMapper apiMapper,
      Utils utils,
      QuizAttachmentsRepository attachmentsRepository,
      QuizCache cache) {
    return new QuizRepositoryImpl(databaseManager, apiClient, apiMapper, utils, attachmentsRepository, cache);
  }
}
