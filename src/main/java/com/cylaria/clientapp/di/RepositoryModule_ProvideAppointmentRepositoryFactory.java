/*
 * Creates the AppointmentRepository from a database helper (an OrmLiteSqliteOpenHelper), the API
 * client, the API mapper and Utils. get() pulls all four from their providers and passes them to
 * RepositoryModule.provideAppointmentRepository. It throws if the module returns null.
 */
package com.cylaria.clientapp.di;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.clientapp.data.repository.AppointmentRepository;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAppointmentRepositoryFactory implements Factory<AppointmentRepository> {
  private final RepositoryModule module;

  /**
   * Typed as the OrmLite base class, so whatever subclass is bound for OrmLiteSqliteOpenHelper is
   * accepted here.
   */
  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiMapper> apiMapperProvider;

  private final Provider<Utils> utilsProvider;

  public RepositoryModule_ProvideAppointmentRepositoryFactory(RepositoryModule module,
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider, Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiMapperProvider = apiMapperProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public AppointmentRepository get() {
    // The database helper is resolved before the network dependencies; if resolving it throws, the
    // API client, mapper and Utils are never requested.
    return provideAppointmentRepository(module, databaseManagerProvider.get(), apiClientProvider.get(), apiMapperProvider.get(), utilsProvider.get());
  }

  public static RepositoryModule_ProvideAppointmentRepositoryFactory create(
      RepositoryModule module, Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider, Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider) {
    return new RepositoryModule_ProvideAppointmentRepositoryFactory(module, databaseManagerProvider, apiClientProvider, apiMapperProvider, utilsProvider);
  }

  public static AppointmentRepository provideAppointmentRepository(RepositoryModule instance,
      OrmLiteSqliteOpenHelper databaseManager, ApiClient apiClient, ApiMapper apiMapper,
      Utils utils) {
    // The argument order databaseManager, apiClient, apiMapper, utils matches the module method,
    // and the result must be non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppointmentRepository(databaseManager, apiClient, apiMapper, utils));
  }
}
