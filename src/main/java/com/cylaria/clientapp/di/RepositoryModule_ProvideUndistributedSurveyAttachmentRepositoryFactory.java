/*
 * Builds UndistributedSurveyAttachmentRepository instances from an ORMLite open helper, an API
 * client, utilities and a file-path locator, handed to
 * RepositoryModule.provideUndistributedSurveyAttachmentRepository. Its inputs match the quiz
 * attachment factory's. The constructor and create keep the module and four providers unresolved.
 * Each get looks up all four again and calls the module once. The repository it produces is a
 * dependency of the undistributed survey repository factory.
 */
package com.cylaria.clientapp.di;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.context.FilePathsLocator;
import com.cylaria.clientapp.data.repository.UndistributedSurveyAttachmentRepository;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUndistributedSurveyAttachmentRepositoryFactory implements Factory<UndistributedSurveyAttachmentRepository> {
  private final RepositoryModule module;

  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<Utils> utilsProvider;

  /**
   * The locator arrives through a provider like the others, so a different binding changes which
   * paths the repository receives without touching this class.
   */
  private final Provider<FilePathsLocator> filePathsLocatorProvider;

  public RepositoryModule_ProvideUndistributedSurveyAttachmentRepositoryFactory(
      RepositoryModule module, Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider, Provider<Utils> utilsProvider,
      Provider<FilePathsLocator> filePathsLocatorProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.utilsProvider = utilsProvider;
    this.filePathsLocatorProvider = filePathsLocatorProvider;
  }

  @Override 
  public UndistributedSurveyAttachmentRepository get() {
    // Each call goes through all four providers in order; a throwing provider stops the call
    // before the module is reached, and nothing is kept between calls.
    return provideUndistributedSurveyAttachmentRepository(module, databaseManagerProvider.get(), apiClientProvider.get(), utilsProvider.get(), filePathsLocatorProvider.get());
  }

  public static RepositoryModule_ProvideUndistributedSurveyAttachmentRepositoryFactory create(
      RepositoryModule module, Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider, Provider<Utils> utilsProvider,
      Provider<FilePathsLocator> filePathsLocatorProvider) {
    // Static equivalent of the constructor; it resolves nothing.
    return new RepositoryModule_ProvideUndistributedSurveyAttachmentRepositoryFactory(module, databaseManagerProvider, apiClientProvider, utilsProvider, filePathsLocatorProvider);
  }

  public static UndistributedSurveyAttachmentRepository provideUndistributedSurveyAttachmentRepository(
      RepositoryModule instance, OrmLiteSqliteOpenHelper databaseManager, ApiClient apiClient,
      Utils utils, FilePathsLocator filePathsLocator) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never get a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideUndistributedSurveyAttachmentRepository(databaseManager, apiClient, utils, filePathsLocator));
  }
}
