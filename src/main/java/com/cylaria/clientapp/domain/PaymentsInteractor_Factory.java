/*
 * Builds PaymentsInteractor objects for Dagger from two repository providers, one for finance
 * operations and one for goods. get takes one value from each provider per call and passes them to
 * newInstance, which calls the constructor; create builds the factory from the providers.
 */
package com.cylaria.clientapp.domain;

import com.cylaria.clientapp.data.repository.FinanceOperationRepository;
import com.cylaria.clientapp.data.repository.GoodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsInteractor_Factory implements Factory<PaymentsInteractor> {
  private final Provider<FinanceOperationRepository> financeOperationRepositoryProvider;

  private final Provider<GoodRepository> goodRepositoryProvider;

  public PaymentsInteractor_Factory(
      Provider<FinanceOperationRepository> financeOperationRepositoryProvider,
      Provider<GoodRepository> goodRepositoryProvider) {
    this.financeOperationRepositoryProvider = financeOperationRepositoryProvider;
    this.goodRepositoryProvider = goodRepositoryProvider;
  }

  @Override
  public PaymentsInteractor get() {
    // Queries the providers in constructor order, finance operations first, and returns a new
    // interactor on each call.
    return newInstance(
        financeOperationRepositoryProvider.get(), goodRepositoryProvider.get());
  }

  public static PaymentsInteractor_Factory create(
      Provider<FinanceOperationRepository> financeOperationRepositoryProvider,
      Provider<GoodRepository> goodRepositoryProvider) {
    return new PaymentsInteractor_Factory(
        financeOperationRepositoryProvider, goodRepositoryProvider);
  }

  public static PaymentsInteractor newInstance(
      FinanceOperationRepository financeOperationRepository, GoodRepository goodRepository) {
    // Passes the arguments through without null checks; any validation is left to the constructor.
    return new PaymentsInteractor(financeOperationRepository, goodRepository);
  }
}
