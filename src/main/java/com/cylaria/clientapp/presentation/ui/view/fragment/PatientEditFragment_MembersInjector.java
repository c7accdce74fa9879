/*
 * Gives an existing PatientEditFragment a PatientInteractor and a PatientEditContract presenter,
 * each from its own Provider. The constructor or create only stores the two providers.
 * injectMembers fetches the interactor first and the presenter second, writing each through a
 * static setter that callers can also invoke singly.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.domain.PatientInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.PatientEditContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientEditFragment_MembersInjector implements MembersInjector<PatientEditFragment> {
  private final Provider<PatientInteractor> patientInteractorProvider;

  private final Provider<PatientEditContract.Presenter> presenterProvider;

  public PatientEditFragment_MembersInjector(
      Provider<PatientInteractor> patientInteractorProvider,
      Provider<PatientEditContract.Presenter> presenterProvider) {
    this.patientInteractorProvider = patientInteractorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PatientEditFragment> create(
      Provider<PatientInteractor> patientInteractorProvider,
      Provider<PatientEditContract.Presenter> presenterProvider) {
    // The two providers are positional, but their types differ, so swapping them does not compile.
    return new PatientEditFragment_MembersInjector(patientInteractorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PatientEditFragment instance) {
    // Because the interactor is written before the presenter, a failure in the presenter provider
    // leaves patientInteractor set and presenter unchanged.
    injectPatientInteractor(instance, patientInteractorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPatientInteractor(PatientEditFragment instance,
      PatientInteractor patientInteractor) {
    instance.patientInteractor = patientInteractor;
  }

  public static void injectPresenter(PatientEditFragment instance,
      PatientEditContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
