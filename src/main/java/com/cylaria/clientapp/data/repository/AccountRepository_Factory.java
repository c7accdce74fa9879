/*
 * Builds AccountRepository instances for Dagger from seven injected providers. The constructor or
 * create() only stores the providers. Each get() call asks every provider for a value, in
 * constructor-argument order, and passes them to newInstance, which calls the AccountRepository
 * constructor directly. Nothing is cached here, so whether repeated get() calls share one
 * repository depends on the scope applied around this factory.
 */
package com.cylaria.clientapp.data.repository;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiMapper> apiMapperProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<PatientRepository> patientRepositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<Session> sessionProvider;

  /**
   * Supplies the plain String passed as the repository's deviceId argument; it is read once for
   * each repository built.
   */
  private final Provider<String> deviceIdProvider;

  public AccountRepository_Factory(Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider, Provider<Utils> utilsProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<AppSettings> appSettingsProvider, Provider<Session> sessionProvider,
      Provider<String> deviceIdProvider) {
    this.apiClientProvider = apiClientProvider;
    this.apiMapperProvider = apiMapperProvider;
    this.utilsProvider = utilsProvider;
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.sessionProvider = sessionProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public AccountRepository get() {
    return newInstance(apiClientProvider.get(), apiMapperProvider.get(), utilsProvider.get(),
        patientRepositoryProvider.get(), appSettingsProvider.get(), sessionProvider.get(),
        deviceIdProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; no dependency is requested until get().
   */
  public static AccountRepository_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider, Provider<Utils> utilsProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<AppSettings> appSettingsProvider, Provider<Session> sessionProvider,
      Provider<String> deviceIdProvider) {
    return new AccountRepository_Factory(apiClientProvider, apiMapperProvider, utilsProvider, patientRepositoryProvider, appSettingsProvider, sessionProvider, deviceIdProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold every dependency.
   */
  public static AccountRepository newInstance(ApiClient apiClient, ApiMapper apiMapper,
      Utils utils, PatientRepository patientRepository, AppSettings appSettings, Session session,
      String deviceId) {
    return new AccountRepository(apiClient, apiMapper, utils, patientRepository, appSettings, session, deviceId);
  }
}
