/*
 * Assigns a FinanceContract presenter to an existing FinanceFilterFragment. The injector keeps a
 * single Provider, resolves it on each injectMembers call and writes the result through the static
 * injectPresenter.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.presentation.presenter.contract.FinanceContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinanceFilterFragment_MembersInjector implements MembersInjector<FinanceFilterFragment> {
  private final Provider<FinanceContract.Presenter> presenterProvider;

  public FinanceFilterFragment_MembersInjector(
      Provider<FinanceContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FinanceFilterFragment> create(
      Provider<FinanceContract.Presenter> presenterProvider) {
    return new FinanceFilterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FinanceFilterFragment instance) {
    // FinanceTabFragment's injector uses the same presenter type; whether both fragments see one
    // shared object depends on how the provider is bound, not on this code.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FinanceFilterFragment instance, FinanceContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
