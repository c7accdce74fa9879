/*
 * Injects a SurveyViewFragment's presenter, whose type comes from SurveyViewListContract. The
 * provider given at construction is read once per injectMembers call, and the result goes through
 * the static injectPresenter.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.presentation.presenter.contract.SurveyViewListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyViewFragment_MembersInjector implements MembersInjector<SurveyViewFragment> {
  private final Provider<SurveyViewListContract.Presenter> presenterProvider;

  public SurveyViewFragment_MembersInjector(
      Provider<SurveyViewListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SurveyViewFragment> create(
      Provider<SurveyViewListContract.Presenter> presenterProvider) {
    return new SurveyViewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SurveyViewFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SurveyViewFragment instance,
      SurveyViewListContract.Presenter presenter) {
    // Direct field write: the fragment must expose presenter with a type that a
    // SurveyViewListContract.Presenter can be assigned to.
    instance.presenter = presenter;
  }
}
