/*
 * Dagger factory that creates an AppointmentInteractor from the single AppointmentRepository
 * dependency on each get().
 */
package com.cylaria.clientapp.domain;

import com.cylaria.clientapp.data.repository.AppointmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentInteractor_Factory implements Factory<AppointmentInteractor> {
  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  public AppointmentInteractor_Factory(
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
  }

  @Override
  public AppointmentInteractor get() {
    // The repository provider is read on every call, and a new interactor is built each time; this
    // factory keeps no reference to earlier instances.
    return newInstance(appointmentRepositoryProvider.get());
  }

  public static AppointmentInteractor_Factory create(
      Provider<AppointmentRepository> appointmentRepositoryProvider) {
    return new AppointmentInteractor_Factory(appointmentRepositoryProvider);
  }

  public static AppointmentInteractor newInstance(AppointmentRepository appointmentRepository) {
    return new AppointmentInteractor(appointmentRepository);
  }
}
