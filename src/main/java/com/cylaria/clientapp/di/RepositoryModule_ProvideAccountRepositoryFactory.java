/*
 * Builds the AccountRepository from seven dependencies: the API client and mapper, the patient
 * repository, app settings, Utils, the Session and a device-id String. get() resolves every
 * provider in parameter order and hands the values to RepositoryModule.provideAccountRepository. A
 * null repository is rejected with an exception. Because a PatientRepository is one of the inputs,
 * each get() also resolves that binding and whatever it needs.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.repository.AccountRepository;
import com.cylaria.clientapp.data.repository.PatientRepository;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
  private final RepositoryModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiMapper> apiMapperProvider;

  private final Provider<PatientRepository> patientRepositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<String> deviceIdProvider;

  /**
   * The constructor stores all eight references without calling any of them, so building the
   * factory is cheap even though get() touches seven providers.
   */
  public RepositoryModule_ProvideAccountRepositoryFactory(RepositoryModule module,
      Provider<ApiClient> apiClientProvider, Provider<ApiMapper> apiMapperProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<AppSettings> appSettingsProvider, Provider<Utils> utilsProvider,
      Provider<Session> sessionProvider, Provider<String> deviceIdProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.apiMapperProvider = apiMapperProvider;
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.utilsProvider = utilsProvider;
    this.sessionProvider = sessionProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public AccountRepository get() {
    // Providers run left to right, apiClient first and deviceId last; if any throws, the later
    // ones are not called and no repository is created.
    return provideAccountRepository(module, apiClientProvider.get(), apiMapperProvider.get(), patientRepositoryProvider.get(), appSettingsProvider.get(), utilsProvider.get(), sessionProvider.get(), deviceIdProvider.get());
  }

  public static RepositoryModule_ProvideAccountRepositoryFactory create(RepositoryModule module,
      Provider<ApiClient> apiClientProvider, Provider<ApiMapper> apiMapperProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<AppSettings> appSettingsProvider, Provider<Utils> utilsProvider,
      Provider<Session> sessionProvider, Provider<String> deviceIdProvider) {
    return new RepositoryModule_ProvideAccountRepositoryFactory(module, apiClientProvider, apiMapperProvider, patientRepositoryProvider, appSettingsProvider, utilsProvider, sessionProvider, deviceIdProvider);
  }

  public static AccountRepository provideAccountRepository(RepositoryModule instance,
      ApiClient apiClient, ApiMapper apiMapper, PatientRepository patientRepository,
      AppSettings appSettings, Utils utils, Session session, String deviceId) {
    // Direct entry point when the caller already has all seven values, with the same non-null rule
    // that get() applies.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountRepository(apiClient, apiMapper, patientRepository, appSettings, utils, session, deviceId));
  }
}
