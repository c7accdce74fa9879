/*
 * Fills two presenter fields of an existing GoodPaymentListFragment, each from its own Provider:
 * presenter, typed by GoodListContract, and financeTabPresenter, typed by FinanceContract.
 * injectMembers resolves them in that order and writes each through a static setter that can also
 * be called on its own.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.presentation.presenter.contract.FinanceContract;
import com.cylaria.clientapp.presentation.presenter.contract.GoodListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodPaymentListFragment_MembersInjector
    implements MembersInjector<GoodPaymentListFragment> {
  private final Provider<GoodListContract.Presenter> presenterProvider;

  /**
   * This is the same presenter type that the FinanceTabFragment and FinanceFilterFragment
   * injectors take; whether all three share one instance depends on the binding behind this
   * provider.
   */
  private final Provider<FinanceContract.Presenter> financeTabPresenterProvider;

  public GoodPaymentListFragment_MembersInjector(
      Provider<GoodListContract.Presenter> presenterProvider,
      Provider<FinanceContract.Presenter> financeTabPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.financeTabPresenterProvider = financeTabPresenterProvider;
  }

  public static MembersInjector<GoodPaymentListFragment> create(
      Provider<GoodListContract.Presenter> presenterProvider,
      Provider<FinanceContract.Presenter> financeTabPresenterProvider) {
    return new GoodPaymentListFragment_MembersInjector(presenterProvider, financeTabPresenterProvider);
  }

  @Override
  public void injectMembers(GoodPaymentListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // This runs after presenter is set, so if this get throws, presenter is already written but
    // financeTabPresenter is not.
    injectFinanceTabPresenter(instance, financeTabPresenterProvider.get());
  }

  public static void injectPresenter(
      GoodPaymentListFragment instance, GoodListContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFinanceTabPresenter(
      GoodPaymentListFragment instance, FinanceContract.Presenter financeTabPresenter) {
    instance.financeTabPresenter = financeTabPresenter;
  }
}
