/*
 * Assigns a SurveyFragment's presenter from a provider held since construction. injectMembers
 * fetches one presenter per call and passes it to injectPresenter.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.presentation.presenter.contract.SurveyContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyFragment_MembersInjector implements MembersInjector<SurveyFragment> {
  private final Provider<SurveyContract.Presenter> presenterProvider;

  public SurveyFragment_MembersInjector(Provider<SurveyContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SurveyFragment> create(
      Provider<SurveyContract.Presenter> presenterProvider) {
    return new SurveyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SurveyFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set it without building an injector; a
   * null presenter is stored as is.
   */
  public static void injectPresenter(SurveyFragment instance,
      SurveyContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
