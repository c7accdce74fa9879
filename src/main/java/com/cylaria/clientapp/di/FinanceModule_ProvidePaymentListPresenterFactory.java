/*
 * Supplies a FinancePaymentListContract.Presenter from a CommonInteractor and a PaymentsInteractor
 * by calling FinanceModule.providePaymentListPresenter. It works like the good-list factory, but
 * it takes no Session. The constructor or create() stores the module and providers, and get()
 * resolves both providers and delegates to the static provide method.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.PaymentsInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.FinancePaymentListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinanceModule_ProvidePaymentListPresenterFactory implements Factory<FinancePaymentListContract.Presenter> {
  private final FinanceModule module;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<PaymentsInteractor> paymentsInteractorProvider;

  public FinanceModule_ProvidePaymentListPresenterFactory(FinanceModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<PaymentsInteractor> paymentsInteractorProvider) {
    this.module = module;
    this.commonInteractorProvider = commonInteractorProvider;
    this.paymentsInteractorProvider = paymentsInteractorProvider;
  }

  @Override
  public FinancePaymentListContract.Presenter get() {
    return providePaymentListPresenter(module, commonInteractorProvider.get(), paymentsInteractorProvider.get());
  }

  public static FinanceModule_ProvidePaymentListPresenterFactory create(FinanceModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<PaymentsInteractor> paymentsInteractorProvider) {
    return new FinanceModule_ProvidePaymentListPresenterFactory(module, commonInteractorProvider, paymentsInteractorProvider);
  }

  /**
   * Wraps the module call so that a null presenter raises NullPointerException instead of being
   * returned.
   */
  public static FinancePaymentListContract.Presenter providePaymentListPresenter(
      FinanceModule module, CommonInteractor commonInteractor,
      PaymentsInteractor paymentsInteractor) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentListPresenter(commonInteractor, paymentsInteractor));
  }
}
