/*
 * Builds PatientRepository instances by collecting a session, an ORMLite open helper, an API
 * client, a mapper, utilities and a file-path locator from their providers and passing them to
 * RepositoryModule.providePatientRepository. The constructor and create only store the module and
 * the six providers, so nothing is resolved when the factory is built. Each get call resolves
 * every provider again and makes one call into the module. The static providePatientRepository is
 * the path both get and outside callers take, and it rejects a null result.
 */
package com.cylaria.clientapp.di;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.clientapp.data.context.FilePathsLocator;
import com.cylaria.clientapp.data.repository.PatientRepository;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePatientRepositoryFactory implements Factory<PatientRepository> {
  private final RepositoryModule module;

  /**
   * The fields hold providers rather than values, so dependencies are looked up on each get;
   * whether repeated lookups return the same object is decided by each provider, since this class
   * caches nothing.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiMapper> apiMapperProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<FilePathsLocator> filePathsLocatorProvider;

  public RepositoryModule_ProvidePatientRepositoryFactory(RepositoryModule module,
      Provider<Session> sessionProvider, Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider, Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider, Provider<FilePathsLocator> filePathsLocatorProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiMapperProvider = apiMapperProvider;
    this.utilsProvider = utilsProvider;
    this.filePathsLocatorProvider = filePathsLocatorProvider;
  }

  @Override 
  public PatientRepository get() {
    // Providers are asked in parameter order, and if any of them throws, the module method is
    // never reached; two get calls mean two calls into the module.
    return providePatientRepository(module, sessionProvider.get(), databaseManagerProvider.get(), apiClientProvider.get(), apiMapperProvider.get(), utilsProvider.get(), filePathsLocatorProvider.get());
  }

  /**
   * Static equivalent of the constructor; it resolves none of the providers.
   */
  public static RepositoryModule_ProvidePatientRepositoryFactory create(RepositoryModule module,
      Provider<Session> sessionProvider, Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider, Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider, Provider<FilePathsLocator> filePathsLocatorProvider) {
    return new RepositoryModule_ProvidePatientRepositoryFactory(module, sessionProvider, databaseManagerProvider, apiClientProvider, apiMapperProvider, utilsProvider, filePathsLocatorProvider);
  }

  public static PatientRepository providePatientRepository(RepositoryModule instance,
      Session session, OrmLiteSqliteOpenHelper databaseManager, ApiClient apiClient,
      ApiMapper apiMapper, Utils utils, FilePathsLocator filePathsLocator) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a repository handed out here is never null.
    return Preconditions.checkNotNullFromProvides(instance.providePatientRepository(session, databaseManager, apiClient, apiMapper, utils, filePathsLocator));
  }
}
