/*
 * Gives a SurveyListFragment its presenter. The constructor or the static create factory keeps a
 * provider, and injectMembers pulls from it and writes the result into the fragment's presenter
 * field through injectPresenter.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.presentation.presenter.contract.SurveyListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyListFragment_MembersInjector implements MembersInjector<SurveyListFragment> {
  private final Provider<SurveyListContract.Presenter> presenterProvider;

  public SurveyListFragment_MembersInjector(Provider<SurveyListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SurveyListFragment> create(
      Provider<SurveyListContract.Presenter> presenterProvider) {
    return new SurveyListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SurveyListFragment instance) {
    // The fragment is dereferenced only in the setter, so a null instance fails there after the
    // provider has already been asked.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SurveyListFragment instance,
      SurveyListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
