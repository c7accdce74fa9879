/*
 * Dagger factory that builds CommonRepository from four providers. Each get() pulls one API
 * client, API mapper, session and patient repository and passes them to newInstance, which always
 * constructs a new CommonRepository.
 */
package com.cylaria.clientapp.data.repository;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonRepository_Factory implements Factory<CommonRepository> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiMapper> apiMapperProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<PatientRepository> patientRepositoryProvider;

  public CommonRepository_Factory(
      Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider,
      Provider<Session> sessionProvider,
      Provider<PatientRepository> patientRepositoryProvider) {
    this.apiClientProvider = apiClientProvider;
    this.apiMapperProvider = apiMapperProvider;
    this.sessionProvider = sessionProvider;
    this.patientRepositoryProvider = patientRepositoryProvider;
  }

  @Override
  public CommonRepository get() {
    // Providers are read in the constructor's parameter order, and each is read again on every
    // get(), so scoping decides whether instances are reused.
    return newInstance(
        apiClientProvider.get(),
        apiMapperProvider.get(),
        sessionProvider.get(),
        patientRepositoryProvider.get());
  }

  /**
   * Wraps the four providers without calling them; nothing is built until get() runs.
   */
  public static CommonRepository_Factory create(
      Provider<ApiClient> apiClientProvider,
      Provider<ApiMapper> apiMapperProvider,
      Provider<Session> sessionProvider,
      Provider<PatientRepository> patientRepositoryProvider) {
    return new CommonRepository_Factory(
        apiClientProvider, apiMapperProvider, sessionProvider, patientRepositoryProvider);
  }

  /**
   * Builds the repository directly from ready values, bypassing the providers.
   */
  public static CommonRepository newInstance(
      ApiClient apiClient, ApiMapper apiMapper, Session session, PatientRepository patientRepository) {
    return new CommonRepository(apiClient, apiMapper, session, patientRepository);
  }
}
