/*
 * Injects a GoodListContract presenter into an existing PaymentMethodBindingsFragment and stores
 * it in a field named goodListPresenter rather than presenter. The injector keeps one Provider,
 * resolves it on each injectMembers call and assigns the result through the static
 * injectGoodListPresenter.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.presentation.presenter.contract.GoodListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodBindingsFragment_MembersInjector
    implements MembersInjector<PaymentMethodBindingsFragment> {
  private final Provider<GoodListContract.Presenter> goodListPresenterProvider;

  public PaymentMethodBindingsFragment_MembersInjector(
      Provider<GoodListContract.Presenter> goodListPresenterProvider) {
    this.goodListPresenterProvider = goodListPresenterProvider;
  }

  public static MembersInjector<PaymentMethodBindingsFragment> create(
      Provider<GoodListContract.Presenter> goodListPresenterProvider) {
    return new PaymentMethodBindingsFragment_MembersInjector(goodListPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentMethodBindingsFragment instance) {
    injectGoodListPresenter(instance, goodListPresenterProvider.get());
  }

  public static void injectGoodListPresenter(PaymentMethodBindingsFragment instance,
      GoodListContract.Presenter goodListPresenter) {
    // This writes goodListPresenter, not a field called presenter, so renaming that field in the
    // fragment breaks this assignment at compile time.
    instance.goodListPresenter = goodListPresenter;
  }
}
