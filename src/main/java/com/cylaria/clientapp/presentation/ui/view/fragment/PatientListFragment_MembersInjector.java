/*
 * Sets the PatientListContract presenter of an existing PatientListFragment. The injector keeps
 * one Provider, resolves it whenever injectMembers runs, and writes the value through the static
 * injectPresenter.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.presentation.presenter.contract.PatientListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientListFragment_MembersInjector implements MembersInjector<PatientListFragment> {
  private final Provider<PatientListContract.Presenter> presenterProvider;

  public PatientListFragment_MembersInjector(
      Provider<PatientListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PatientListFragment> create(
      Provider<PatientListContract.Presenter> presenterProvider) {
    return new PatientListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PatientListFragment instance) {
    // There is one get per call, so two fragments injected here each receive whatever the provider
    // returns at that time, which may be the same object.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PatientListFragment instance,
      PatientListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
