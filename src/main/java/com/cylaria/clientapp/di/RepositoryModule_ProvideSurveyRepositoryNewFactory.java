/*
 * Builds SurveyRepositoryViewList instances by passing an ORMLite open helper, an Android Context,
 * an API client and a mapper to RepositoryModule.provideSurveyRepositoryNew. It takes the same
 * inputs as the SurveyRepository factory except Utils. Construction stores the module and four
 * providers, each get resolves them afresh in parameter order, and the module's result is
 * null-checked before being returned.
 */
package com.cylaria.clientapp.di;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.clientapp.data.repository.impl.SurveyRepositoryViewList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSurveyRepositoryNewFactory implements Factory<SurveyRepositoryViewList> {
  private final RepositoryModule module;

  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiMapper> apiMapperProvider;

  public RepositoryModule_ProvideSurveyRepositoryNewFactory(RepositoryModule module,
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<Context> contextProvider, Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.contextProvider = contextProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiMapperProvider = apiMapperProvider;
  }

  @Override 
  public SurveyRepositoryViewList get() {
    // Arguments are evaluated left to right; if a provider throws, the module method is skipped
    // and the exception reaches the caller.
    return provideSurveyRepositoryNew(module, databaseManagerProvider.get(), contextProvider.get(), apiClientProvider.get(), apiMapperProvider.get());
  }

  public static RepositoryModule_ProvideSurveyRepositoryNewFactory create(
      RepositoryModule module, Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<Context> contextProvider, Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider) {
    // Equivalent to the constructor; no provider is resolved here.
    return new RepositoryModule_ProvideSurveyRepositoryNewFactory(module, databaseManagerProvider, contextProvider, apiClientProvider, apiMapperProvider);
  }

  public static SurveyRepositoryViewList provideSurveyRepositoryNew(RepositoryModule instance,
      OrmLiteSqliteOpenHelper databaseManager, Context context, ApiClient apiClient,
      ApiMapper apiMapper) {
    // The module method is named provideSurveyRepositoryNew while the type returned is
    // SurveyRepositoryViewList; a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSurveyRepositoryNew(databaseManager, context, apiClient, apiMapper));
  }
}
