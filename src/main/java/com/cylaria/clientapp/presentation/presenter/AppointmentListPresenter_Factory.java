/*
 * Builds AppointmentListPresenter objects from providers of CommonInteractor,
 * AppointmentInteractor and Session. The constructor and create only store the providers, so
 * nothing is resolved until get(). get() asks each provider once, in that order, and passes the
 * three values to newInstance, which calls the presenter constructor, so every get() returns a new
 * presenter.
 */
package com.cylaria.clientapp.presentation.presenter;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.domain.AppointmentInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentListPresenter_Factory
    implements Factory<AppointmentListPresenter> {
  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<AppointmentInteractor> appointmentInteractorProvider;

  private final Provider<Session> sessionProvider;

  public AppointmentListPresenter_Factory(
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<AppointmentInteractor> appointmentInteractorProvider,
      Provider<Session> sessionProvider) {
    this.commonInteractorProvider = commonInteractorProvider;
    this.appointmentInteractorProvider = appointmentInteractorProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AppointmentListPresenter get() {
    // The arguments must follow the constructor's parameter order: common interactor, appointment
    // interactor, then session.
    return newInstance(commonInteractorProvider.get(), appointmentInteractorProvider.get(), sessionProvider.get());
  }

  public static AppointmentListPresenter_Factory create(
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<AppointmentInteractor> appointmentInteractorProvider,
      Provider<Session> sessionProvider) {
    return new AppointmentListPresenter_Factory(commonInteractorProvider, appointmentInteractorProvider, sessionProvider);
  }

  /**
   * Lets code that already holds the three dependencies build a presenter without going through
   * providers.
   */
  public static AppointmentListPresenter newInstance(CommonInteractor commonInteractor, AppointmentInteractor appointmentInteractor, Session session) {
    return new AppointmentListPresenter(commonInteractor, appointmentInteractor, session);
  }
}
