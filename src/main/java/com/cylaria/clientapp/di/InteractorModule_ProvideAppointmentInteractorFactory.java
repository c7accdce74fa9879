/*
 * Supplies an AppointmentInteractor by passing the AppointmentRepository from its provider to
 * InteractorModule.provideAppointmentInteractor. The constructor or create() stores the module and
 * provider, and get() delegates through the null-checking static method.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.data.repository.AppointmentRepository;
import com.cylaria.clientapp.domain.AppointmentInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideAppointmentInteractorFactory implements Factory<AppointmentInteractor> {
  private final InteractorModule module;

  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public InteractorModule_ProvideAppointmentInteractorFactory(InteractorModule module,
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    this.module = module;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public AppointmentInteractor get() {
    return provideAppointmentInteractor(module, appointmentRepositoryProvider.get());
  }

  public static InteractorModule_ProvideAppointmentInteractorFactory create(
      InteractorModule module, Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new InteractorModule_ProvideAppointmentInteractorFactory(module, appointmentRepositoryProvider);
  }

  /**
   * Fails with NullPointerException if the module yields null rather than passing null on.
   */
  public static AppointmentInteractor provideAppointmentInteractor(InteractorModule module,
      AppointmentRepository appointmentRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideAppointmentInteractor(appointmentRepository));
  }
}
