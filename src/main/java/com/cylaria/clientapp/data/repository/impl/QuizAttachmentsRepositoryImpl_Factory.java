/*
 * Produces QuizAttachmentsRepositoryImpl instances for Dagger from four providers: the OrmLite
 * open helper, the API client, Utils and a FilePathsLocator; no ApiMapper is requested. The create
 * method wraps the providers, get() resolves them in declaration order, and newInstance calls the
 * constructor.
 */
package com.cylaria.clientapp.data.repository.impl;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.context.FilePathsLocator;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizAttachmentsRepositoryImpl_Factory implements Factory<QuizAttachmentsRepositoryImpl> {
  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<Utils> utilsProvider;

  /**
   * Gives the repository its file path locations; it is fetched from its provider each time get()
   * builds an instance.
   */
  private final Provider<FilePathsLocator> filePathsLocatorProvider;

  public QuizAttachmentsRepositoryImpl_Factory(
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
  public QuizAttachmentsRepositoryImpl get() {
    // Providers are called in the order written, database helper first. An exception from any of
    // them stops construction before the constructor runs.
    return newInstance(databaseManagerProvider.get(), apiClientProvider.get(), utilsProvider.get(), filePathsLocatorProvider.get());
  }

  public static QuizAttachmentsRepositoryImpl_Factory create(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<Utils> utilsProvider,
      Provider<FilePathsLocator> filePathsLocatorProvider) {
    return new QuizAttachmentsRepositoryImpl_Factory(databaseManagerProvider, apiClientProvider, utilsProvider, filePathsLocatorProvider);
  }

  public static QuizAttachmentsRepositoryImpl newInstance(
      OrmLiteSqliteOpenHelper databaseManager,
      ApiClient apiClient,
      Utils utils,
      FilePathsLocator filePathsLocator) {
    // Each call returns a distinct object, because the constructor is invoked directly with no
    // caching.
    return new QuizAttachmentsRepositoryImpl(databaseManager, apiClient, utils, filePathsLocator);
  }
}
