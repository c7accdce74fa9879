package com.cylaria.clientapp.presentation.presenter;

import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.PaymentsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FinancePaymentListPresenter objects from providers of CommonInteractor and
 * PaymentsInteractor. get() resolves both providers and passes the values to newInstance, so a new
 * presenter is created on every call while the factory itself holds only the providers.
 */
public final class FinancePaymentListPresenter_Factory implements Factory<FinancePaymentListPresenter> {
  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<PaymentsInteractor> paymentsInteractorProvider;

  public FinancePaymentListPresenter_Factory(
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<PaymentsInteractor> paymentsInteractorProvider) {
    this.commonInteractorProvider = commonInteractorProvider;
    this.paymentsInteractorProvider = paymentsInteractorProvider;
  }

  @Override
  public FinancePaymentListPresenter get() {
    // The common interactor is requested before the payments interactor, matching the
    // constructor's parameter order.
    return newInstance(commonInteractorProvider.get(), paymentsInteractorProvider.get());
  }

  public static FinancePaymentListPresenter_Factory create(
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<PaymentsInteractor> paymentsInteractorProvider) {
    return new FinancePaymentListPresenter_Factory(commonInteractorProvider, paymentsInteractorProvider);
  }

  /**
   * Builds a presenter straight from resolved dependencies, without touching any provider.
   */
  public static FinancePaymentListPresenter newInstance(CommonInteractor commonInteractor, PaymentsInteractor paymentsInteractor) {
    return new FinancePaymentListPresenter(commonInteractor, paymentsInteractor);
  }
}
