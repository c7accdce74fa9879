/*
 * Sets the presenter of an UndistributedSurveyEditFragment from a provider captured at
 * construction. injectMembers gets one presenter and delegates to the static injectPresenter,
 * which other code may also call directly with a presenter already in hand.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.presentation.presenter.contract.UndistributedSurveyEditContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UndistributedSurveyEditFragment_MembersInjector implements MembersInjector<UndistributedSurveyEditFragment> {
  private final Provider<UndistributedSurveyEditContract.Presenter> presenterProvider;

  public UndistributedSurveyEditFragment_MembersInjector(
      Provider<UndistributedSurveyEditContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UndistributedSurveyEditFragment> create(
      Provider<UndistributedSurveyEditContract.Presenter> presenterProvider) {
    return new UndistributedSurveyEditFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UndistributedSurveyEditFragment instance) {
    // No caching happens here: every injectMembers call asks the provider again and overwrites the
    // field with whatever it returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UndistributedSurveyEditFragment instance,
      UndistributedSurveyEditContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
