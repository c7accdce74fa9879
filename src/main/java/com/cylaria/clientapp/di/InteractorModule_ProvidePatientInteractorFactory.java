/*
 * Supplies a PatientInteractor from a Session and a PatientRepository through
 * InteractorModule.providePatientInteractor. The constructor or create() stores the module and
 * both providers. get() resolves them in order and delegates to the static
 * providePatientInteractor, which null-checks the result.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.repository.PatientRepository;
import com.cylaria.clientapp.domain.PatientInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvidePatientInteractorFactory implements Factory<PatientInteractor> {
  private final InteractorModule module;

  private final Provider<Session> sessionProvider;

  private final Provider<PatientRepository> patientRepositoryProvider;

  public InteractorModule_ProvidePatientInteractorFactory(InteractorModule module,
      Provider<Session> sessionProvider, Provider<PatientRepository> patientRepositoryProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.patientRepositoryProvider = patientRepositoryProvider;
  }

  @Override
  public PatientInteractor get() {
    return providePatientInteractor(module, sessionProvider.get(), patientRepositoryProvider.get());
  }

  public static InteractorModule_ProvidePatientInteractorFactory create(InteractorModule module,
      Provider<Session> sessionProvider, Provider<PatientRepository> patientRepositoryProvider) {
    return new InteractorModule_ProvidePatientInteractorFactory(module, sessionProvider, patientRepositoryProvider);
  }

  /**
   * A null from the module raises NullPointerException instead of being returned.
   */
  public static PatientInteractor providePatientInteractor(InteractorModule module,
      Session session, PatientRepository patientRepository) {
    return Preconditions.checkNotNullFromProvides(module.providePatientInteractor(session, patientRepository));
  }
}
