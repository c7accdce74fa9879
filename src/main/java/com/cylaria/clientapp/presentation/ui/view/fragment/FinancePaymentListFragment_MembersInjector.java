/*
 * Sets the FinancePaymentListContract presenter on a FinancePaymentListFragment that already
 * exists. The constructor or create keeps the Provider unchanged, injectMembers asks it for a
 * presenter each time it runs, and injectPresenter stores that value directly in the fragment's
 * field.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.presentation.presenter.contract.FinancePaymentListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinancePaymentListFragment_MembersInjector
    implements MembersInjector<FinancePaymentListFragment> {
  private final Provider<FinancePaymentListContract.Presenter> presenterProvider;

  public FinancePaymentListFragment_MembersInjector(
      Provider<FinancePaymentListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FinancePaymentListFragment> create(
      Provider<FinancePaymentListContract.Presenter> presenterProvider) {
    return new FinancePaymentListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FinancePaymentListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FinancePaymentListFragment instance, FinancePaymentListContract.Presenter presenter) {
    // A direct call here bypasses the provider entirely, so the caller alone decides which
    // presenter the fragment gets.
    instance.presenter = presenter;
  }
}
