/*
 * Supplies SurveyRepositoryViewList objects for Dagger from four providers: the OrmLite open
 * helper, an Android Context, the API client and the API mapper. Unlike
 * SurveyRepositoryImpl_Factory, it passes no Utils. get() resolves the providers and delegates to
 * newInstance, which calls the constructor directly, so every get() yields a new object.
 */
package com.cylaria.clientapp.data.repository.impl;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyRepositoryViewList_Factory implements Factory<SurveyRepositoryViewList> {
  /**
   * Holding a Provider rather than a resolved helper means the database helper is looked up only
   * when a repository is actually requested.
   */
  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiMapper> apiMapperProvider;

  public SurveyRepositoryViewList_Factory(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.contextProvider = contextProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiMapperProvider = apiMapperProvider;
  }

  @Override
  public SurveyRepositoryViewList get() {
    // Construction happens entirely inside this call, and any exception from a provider propagates
    // to the caller of get().
    return newInstance(databaseManagerProvider.get(), contextProvider.get(), apiClientProvider.get(), apiMapperProvider.get());
  }

  public static SurveyRepositoryViewList_Factory create(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<Context> contextProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider) {
    return new SurveyRepositoryViewList_Factory(databaseManagerProvider, contextProvider, apiClientProvider, apiMapperProvider);
  }

  public static SurveyRepositoryViewList newInstance(
      OrmLiteSqliteOpenHelper databaseManager,
      Context context,
      ApiClient apiClient,
      ApiMapper apiMapper) {
    return new SurveyRepositoryViewList(databaseManager, context, apiClient, apiMapper);
  }
}
