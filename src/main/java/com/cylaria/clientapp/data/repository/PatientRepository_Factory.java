/*
 * Dagger factory that builds PatientRepository from six providers: a database helper, an API
 * client, an API mapper, utilities, the session and a file path locator. Every get() reads each
 * provider once and passes the values to newInstance, which constructs a new PatientRepository.
 * Reuse of any dependency across calls depends only on how its provider is scoped.
 */
package com.cylaria.clientapp.data.repository;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.clientapp.data.context.FilePathsLocator;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientRepository_Factory implements Factory<PatientRepository> {
  /**
   * Each provider field is final and set once in the constructor, so a factory always draws from
   * the same six sources.
   */
  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiMapper> apiMapperProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<FilePathsLocator> filePathsLocatorProvider;

  public PatientRepository_Factory(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider,
      Provider<Session> sessionProvider,
      Provider<FilePathsLocator> filePathsLocatorProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiMapperProvider = apiMapperProvider;
    this.utilsProvider = utilsProvider;
    this.sessionProvider = sessionProvider;
    this.filePathsLocatorProvider = filePathsLocatorProvider;
  }

  @Override
  public PatientRepository get() {
    // Providers are read in the constructor's parameter order; any exception a provider throws
    // escapes get() before a repository is constructed.
    return newInstance(
        databaseManagerProvider.get(),
        apiClientProvider.get(),
        apiMapperProvider.get(),
        utilsProvider.get(),
        sessionProvider.get(),
        filePathsLocatorProvider.get());
  }

  /**
   * Stores the six providers without calling them; nothing is resolved until get() runs.
   */
  public static PatientRepository_Factory create(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider,
      Provider<Session> sessionProvider,
      Provider<FilePathsLocator> filePathsLocatorProvider) {
    return new PatientRepository_Factory(
        databaseManagerProvider,
        apiClientProvider,
        apiMapperProvider,
        utilsProvider,
        sessionProvider,
        filePathsLocatorProvider);
  }

  /**
   * Constructs a PatientRepository directly from already resolved dependencies, without going
   * through any provider.
   */
  public static PatientRepository newInstance(
      OrmLiteSqliteOpenHelper databaseManager,
      ApiClient apiClient,
      ApiMapper apiMapper,
      Utils utils,
      Session session,
      FilePathsLocator filePathsLocator) {
    return new PatientRepository(
        databaseManager, apiClient, apiMapper, utils, session, filePathsLocator);
  }
}
