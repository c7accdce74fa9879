/*
 * Builds AppointmentRepository instances for Dagger from providers of the ORMLite database helper,
 * the API client, the API mapper and Utils. get() resolves each provider once per call, in that
 * order, and forwards the values to newInstance, which invokes the constructor. The factory itself
 * keeps no instance between calls.
 */
package com.cylaria.clientapp.data.repository;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentRepository_Factory implements Factory<AppointmentRepository> {
  /**
   * Supplies the ORMLite open helper that the repository receives as its database manager.
   */
  private final Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiMapper> apiMapperProvider;

  private final Provider<Utils> utilsProvider;

  public AppointmentRepository_Factory(Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider,
      Provider<ApiClient> apiClientProvider, Provider<ApiMapper> apiMapperProvider,
      Provider<Utils> utilsProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiMapperProvider = apiMapperProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public AppointmentRepository get() {
    return newInstance(databaseManagerProvider.get(), apiClientProvider.get(), apiMapperProvider.get(), utilsProvider.get());
  }

  /**
   * Only stores the providers; no dependency is requested until get().
   */
  public static AppointmentRepository_Factory create(
      Provider<OrmLiteSqliteOpenHelper> databaseManagerProvider, Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider, Provider<Utils> utilsProvider) {
    return new AppointmentRepository_Factory(databaseManagerProvider, apiClientProvider, apiMapperProvider, utilsProvider);
  }

  /**
   * Constructs directly from ready values, skipping the providers.
   */
  public static AppointmentRepository newInstance(OrmLiteSqliteOpenHelper databaseManager,
      ApiClient apiClient, ApiMapper apiMapper, Utils utils) {
    return new AppointmentRepository(databaseManager, apiClient, apiMapper, utils);
  }
}
