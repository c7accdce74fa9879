/*
 * Creates SurveyRepositoryImpl instances for Dagger from providers of the OrmLite open helper, an
 * Android Context, the API client, the API mapper and Utils. The factory holds only providers.
 * Each get() asks every provider for a value and builds a new repository through newInstance.
 */
package com.cylaria.clientapp.data.repository.impl;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyRepositoryImpl_Factory implements Factory<SurveyRepositoryImpl> {
  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  /**
   * The Android Context comes from the object graph like any other dependency; which Context is
   * supplied depends on that provider's binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiMapper> apiMapperProvider;

  private final Provider<Utils> utilsProvider;

  public SurveyRepositoryImpl_Factory(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.contextProvider = contextProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiMapperProvider = apiMapperProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public SurveyRepositoryImpl get() {
    // Arguments are resolved left to right, so the context is fetched after the database helper,
    // and a failure in an earlier provider means later ones are never asked.
    return newInstance(databaseManagerProvider.get(), contextProvider.get(), apiClientProvider.get(), apiMapperProvider.get(), utilsProvider.get());
  }

  public static SurveyRepositoryImpl_Factory create(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider) {
    return new SurveyRepositoryImpl_Factory(databaseManagerProvider, contextProvider, apiClientProvider, apiMapperProvider, utilsProvider);
  }

  /**
   * Lets code outside Dagger assemble the repository from parts it has already built.
   */
  public static SurveyRepositoryImpl newInstance(
      OrmLiteSqliteOpenHelper databaseManager,
      Context context,
      ApiClient apiClient,
      ApiMapper apiMapper,
      Utils utils) {
    return new SurveyRepositoryImpl(databaseManager, context, apiClient, apiMapper, utils);
  }
}
