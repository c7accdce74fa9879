/*
 * Gives a FinanceTabFragment its FinanceContract presenter. It stores one Provider and, on every
 * injectMembers call, fetches a presenter and hands it to the static injectPresenter, which
 * assigns the field.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.presentation.presenter.contract.FinanceContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinanceTabFragment_MembersInjector implements MembersInjector<FinanceTabFragment> {
  private final Provider<FinanceContract.Presenter> presenterProvider;

  public FinanceTabFragment_MembersInjector(Provider<FinanceContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FinanceTabFragment> create(
      Provider<FinanceContract.Presenter> presenterProvider) {
    return new FinanceTabFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FinanceTabFragment instance) {
    // The fragment is changed in place and nothing is returned, so each repeated call overwrites
    // the presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FinanceTabFragment instance, FinanceContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
