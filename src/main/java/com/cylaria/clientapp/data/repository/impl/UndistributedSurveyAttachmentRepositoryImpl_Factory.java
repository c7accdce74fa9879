/*
 * Produces UndistributedSurveyAttachmentRepositoryImpl instances for Dagger. It takes four
 * providers: the OrmLite open helper, the API client, Utils and a FilePathsLocator, the same types
 * in the same order as QuizAttachmentsRepositoryImpl_Factory. The create method wraps them, get()
 * resolves each once per call, and newInstance passes them straight to the constructor.
 */
package com.cylaria.clientapp.data.repository.impl;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.context.FilePathsLocator;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UndistributedSurveyAttachmentRepositoryImpl_Factory implements Factory<UndistributedSurveyAttachmentRepositoryImpl> {
  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<Utils> utilsProvider;

  /**
   * The locator is requested anew on each get(); whether repositories reuse it depends on the
   * provider's scope, not on this factory.
   */
  private final Provider<FilePathsLocator> filePathsLocatorProvider;

  public UndistributedSurveyAttachmentRepositoryImpl_Factory(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<Utils> utilsProvider,
      Provider<FilePathsLocator> filePathsLocatorProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.utilsProvider = utilsProvider;
    this.filePathsLocatorProvider = filePathsLocatorProvider;
  }

  @Override
  public UndistributedSurveyAttachmentRepositoryImpl get() {
    // No result is cached, so repeated calls return separate repositories that may still share
    // whatever dependencies the providers return.
    return newInstance(databaseManagerProvider.get(), apiClientProvider.get(), utilsProvider.get(), filePathsLocatorProvider.get());
  }

  public static UndistributedSurveyAttachmentRepositoryImpl_Factory create(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<Utils> utilsProvider,
      Provider<FilePathsLocator> filePathsLocatorProvider) {
    return new UndistributedSurveyAttachmentRepositoryImpl_Factory(databaseManagerProvider, apiClientProvider, utilsProvider, filePathsLocatorProvider);
  }

  public static UndistributedSurveyAttachmentRepositoryImpl newInstance(
      OrmLiteSqliteOpenHelper databaseManager,
      ApiClient apiClient,
      Utils utils,
      FilePathsLocator filePathsLocator) {
    // Callers that already hold the objects can call this directly and bypass the providers
    // entirely.
    return new UndistributedSurveyAttachmentRepositoryImpl(databaseManager, apiClient, utils, filePathsLocator);
  }
}
