/*
 * Creates PatientInteractor instances for Dagger from a session provider and a repository
 * provider. get resolves both on each call and passes them to newInstance; create wraps the
 * providers into a factory.
 */
package com.cylaria.clientapp.domain;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.repository.PatientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientInteractor_Factory implements Factory<PatientInteractor> {
  private final Provider<Session> sessionProvider;

  private final Provider<PatientRepository> patientRepositoryProvider;

  public PatientInteractor_Factory(
      Provider<Session> sessionProvider,
      Provider<PatientRepository> patientRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.patientRepositoryProvider = patientRepositoryProvider;
  }

  @Override
  public PatientInteractor get() {
    // Each call builds a new interactor with its own change subject, so observers of one instance
    // do not see changes made through another.
    return newInstance(sessionProvider.get(), patientRepositoryProvider.get());
  }

  public static PatientInteractor_Factory create(
      Provider<Session> sessionProvider,
      Provider<PatientRepository> patientRepositoryProvider) {
    return new PatientInteractor_Factory(sessionProvider, patientRepositoryProvider);
  }

  public static PatientInteractor newInstance(
      Session session, PatientRepository patientRepository) {
    // Passes the arguments through with no checks.
    return new PatientInteractor(session, patientRepository);
  }
}
