/*
 * Builds SurveyRepository instances from an ORMLite open helper, an Android Context, an API
 * client, a mapper and utilities, passing them to RepositoryModule.provideSurveyRepository. The
 * constructor and create only keep the module and five providers. Every get resolves the five
 * providers in parameter order, then makes a single module call. The result passes through a null
 * check before it is returned.
 */
package com.cylaria.clientapp.di;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.clientapp.data.repository.SurveyRepository;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSurveyRepositoryFactory implements Factory<SurveyRepository> {
  private final RepositoryModule module;

  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  /**
   * Unlike the quiz and patient factories, this one takes a Context, which is handed to the module
   * method unchanged.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiMapper> apiMapperProvider;

  private final Provider<Utils> utilsProvider;

  public RepositoryModule_ProvideSurveyRepositoryFactory(RepositoryModule module,
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<Context> contextProvider, Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider, Provider<Utils> utilsProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.contextProvider = contextProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiMapperProvider = apiMapperProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override 
  public SurveyRepository get() {
    // No result is cached, so each call yields whatever the module method builds on that call.
    return provideSurveyRepository(module, databaseManagerProvider.get(), contextProvider.get(), apiClientProvider.get(), apiMapperProvider.get(), utilsProvider.get());
  }

  public static RepositoryModule_ProvideSurveyRepositoryFactory create(RepositoryModule module,
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<Context> contextProvider, Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider, Provider<Utils> utilsProvider) {
    // Stores the providers without touching them; nothing is resolved until get.
    return new RepositoryModule_ProvideSurveyRepositoryFactory(module, databaseManagerProvider, contextProvider, apiClientProvider, apiMapperProvider, utilsProvider);
  }

  public static SurveyRepository provideSurveyRepository(RepositoryModule instance,
      OrmLiteSqliteOpenHelper databaseManager, Context context, ApiClient apiClient,
      ApiMapper apiMapper, Utils utils) {
    // A null from provideSurveyRepository raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSurveyRepository(databaseManager, context, apiClient, apiMapper, utils));
  }
}
