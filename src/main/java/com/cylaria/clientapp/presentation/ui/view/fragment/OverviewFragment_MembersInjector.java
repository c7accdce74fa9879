/*
 * Populates four fields of an existing OverviewFragment, each from a dedicated Provider: the
 * appointment, survey and common interactors plus its OverviewContract presenter. The constructor
 * and create accept the providers in exactly that order and only store them, so no dependency is
 * produced until injectMembers runs. injectMembers then resolves and assigns the four one at a
 * time through static setters. Those setters can also be called individually to fill a single
 * field without any provider.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.domain.AppointmentInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.SurveyInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.OverviewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverviewFragment_MembersInjector implements MembersInjector<OverviewFragment> {
  private final Provider<AppointmentInteractor> appointmentInteractorProvider;

  private final Provider<SurveyInteractor> surveyInteractorProvider;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<OverviewContract.Presenter> presenterProvider;

  /**
   * All four provider types differ, so passing them in the wrong order is a compile error rather
   * than a silent miswiring.
   */
  public OverviewFragment_MembersInjector(Provider<AppointmentInteractor> appointmentInteractorProvider,
      Provider<SurveyInteractor> surveyInteractorProvider,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<OverviewContract.Presenter> presenterProvider) {
    this.appointmentInteractorProvider = appointmentInteractorProvider;
    this.surveyInteractorProvider = surveyInteractorProvider;
    this.commonInteractorProvider = commonInteractorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OverviewFragment> create(
      Provider<AppointmentInteractor> appointmentInteractorProvider,
      Provider<SurveyInteractor> surveyInteractorProvider,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<OverviewContract.Presenter> presenterProvider) {
    return new OverviewFragment_MembersInjector(appointmentInteractorProvider, surveyInteractorProvider, commonInteractorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OverviewFragment instance) {
    // The presenter is assigned last, after the three interactors; if one get throws partway,
    // earlier fields stay set and the remaining ones keep their previous values.
    injectAppointmentInteractor(instance, appointmentInteractorProvider.get());
    injectSurveyInteractor(instance, surveyInteractorProvider.get());
    injectCommonInteractor(instance, commonInteractorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAppointmentInteractor(OverviewFragment instance,
      AppointmentInteractor appointmentInteractor) {
    instance.appointmentInteractor = appointmentInteractor;
  }

  public static void injectSurveyInteractor(OverviewFragment instance,
      SurveyInteractor surveyInteractor) {
    instance.surveyInteractor = surveyInteractor;
  }

  public static void injectCommonInteractor(OverviewFragment instance,
      CommonInteractor commonInteractor) {
    instance.commonInteractor = commonInteractor;
  }

  /**
   * Like the other setters, this does no null check: a null presenter is stored, and a null
   * instance throws NullPointerException.
   */
  public static void injectPresenter(OverviewFragment instance, OverviewContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
