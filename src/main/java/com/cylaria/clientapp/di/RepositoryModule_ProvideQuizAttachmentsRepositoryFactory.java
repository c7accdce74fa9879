/*
 * Builds QuizAttachmentsRepository instances from an ORMLite open helper, an API client, utilities
 * and a file-path locator, passing them to RepositoryModule.provideQuizAttachmentsRepository.
 * Construction only stores the module and the four providers. Each get resolves all four again and
 * calls the module once, with no caching in this class. The repository it yields is also an input
 * to the quiz repository factory.
 */
package com.cylaria.clientapp.di;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.context.FilePathsLocator;
import com.cylaria.clientapp.data.repository.QuizAttachmentsRepository;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideQuizAttachmentsRepositoryFactory implements Factory<QuizAttachmentsRepository> {
  private final RepositoryModule module;

  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<Utils> utilsProvider;

  /**
   * Shares the FilePathsLocator type with the patient and undistributed-attachment factories;
   * which instance arrives depends on how the provider is bound.
   */
  private final Provider<FilePathsLocator> filePathsLocatorProvider;

  public RepositoryModule_ProvideQuizAttachmentsRepositoryFactory(RepositoryModule module,
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider, Provider<Utils> utilsProvider,
      Provider<FilePathsLocator> filePathsLocatorProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.utilsProvider = utilsProvider;
    this.filePathsLocatorProvider = filePathsLocatorProvider;
  }

  @Override 
  public QuizAttachmentsRepository get() {
    // Arguments are resolved left to right; an exception from a provider stops the call before the
    // module is used.
    return provideQuizAttachmentsRepository(module, databaseManagerProvider.get(), apiClientProvider.get(), utilsProvider.get(), filePathsLocatorProvider.get());
  }

  public static RepositoryModule_ProvideQuizAttachmentsRepositoryFactory create(
      RepositoryModule module,
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider, Provider<Utils> utilsProvider,
      Provider<FilePathsLocator> filePathsLocatorProvider) {
    return new RepositoryModule_ProvideQuizAttachmentsRepositoryFactory(module, databaseManagerProvider, apiClientProvider, utilsProvider, filePathsLocatorProvider);
  }

  public static QuizAttachmentsRepository provideQuizAttachmentsRepository(RepositoryModule instance,
      OrmLiteSqliteOpenHelper databaseManager, ApiClient apiClient, Utils utils,
      FilePathsLocator filePathsLocator) {
    // A null from the module method becomes a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideQuizAttachmentsRepository(databaseManager, apiClient, utils, filePathsLocator));
  }
}
