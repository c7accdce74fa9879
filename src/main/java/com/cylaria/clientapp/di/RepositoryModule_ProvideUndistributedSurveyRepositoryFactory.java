/*
 * Builds UndistributedSurveyRepository instances from an ORMLite open helper, an Android Context,
 * an API client, a mapper, utilities and an UndistributedSurveyAttachmentRepository, passing them
 * to RepositoryModule.provideUndistributedSurveyRepository. The attachment repository has its own
 * provider, so this repository depends on the undistributed attachment factory. Construction only
 * stores the module and six providers. Each get resolves every provider afresh in parameter order
 * and calls the module once, then null-checks the result before returning it.
 */
package com.cylaria.clientapp.di;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.clientapp.data.repository.UndistributedSurveyAttachmentRepository;
import com.cylaria.clientapp.data.repository.UndistributedSurveyRepository;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUndistributedSurveyRepositoryFactory implements Factory<UndistributedSurveyRepository> {
  private final RepositoryModule module;

  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiMapper> apiMapperProvider;

  private final Provider<Utils> utilsProvider;

  /**
   * Resolving this provider can construct an attachment repository, with the open helper, API
   * client, utilities and file locator behind it, on every get unless the provider is scoped.
   */
  private final Provider<UndistributedSurveyAttachmentRepository> undistributedSurveyAttachmentRepositoryProvider;

  public RepositoryModule_ProvideUndistributedSurveyRepositoryFactory(RepositoryModule module,
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<Context> contextProvider, Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider, Provider<Utils> utilsProvider,
      Provider<UndistributedSurveyAttachmentRepository> undistributedSurveyAttachmentRepositoryProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.contextProvider = contextProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiMapperProvider = apiMapperProvider;
    this.utilsProvider = utilsProvider;
    this.undistributedSurveyAttachmentRepositoryProvider = undistributedSurveyAttachmentRepositoryProvider;
  }

  @Override 
  public UndistributedSurveyRepository get() {
    // The attachment repository is resolved last; an exception from it or any earlier provider
    // prevents the module call.
    return provideUndistributedSurveyRepository(module, databaseManagerProvider.get(), contextProvider.get(), apiClientProvider.get(), apiMapperProvider.get(), utilsProvider.get(), undistributedSurveyAttachmentRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideUndistributedSurveyRepositoryFactory create(
      RepositoryModule module, Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<Context> contextProvider, Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider, Provider<Utils> utilsProvider,
      Provider<UndistributedSurveyAttachmentRepository> undistributedSurveyAttachmentRepositoryProvider) {
    // Stores the module and providers without resolving any of them.
    return new RepositoryModule_ProvideUndistributedSurveyRepositoryFactory(module, databaseManagerProvider, contextProvider, apiClientProvider, apiMapperProvider, utilsProvider, undistributedSurveyAttachmentRepositoryProvider);
  }

  public static UndistributedSurveyRepository provideUndistributedSurveyRepository(
      RepositoryModule instance, OrmLiteSqliteOpenHelper databaseManager, Context context,
      ApiClient apiClient, ApiMapper apiMapper, Utils utils,
      UndistributedSurveyAttachmentRepository undistributedSurveyAttachmentRepository) {
    // A null result from the module becomes a NullPointerException here, so get either returns a
    // repository or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideUndistributedSurveyRepository(databaseManager, context, apiClient, apiMapper, utils, undistributedSurveyAttachmentRepository));
  }
}
