/*
 * Supplies a PaymentsInteractor from a FinanceOperationRepository and a GoodRepository through
 * InteractorModule.providePaymentsInteractor. The finance presenter factories draw their
 * PaymentsInteractor from a provider of this type. The constructor or create() stores the module
 * and providers, and get() resolves both and delegates to the null-checking static method.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.data.repository.FinanceOperationRepository;
import com.cylaria.clientapp.data.repository.GoodRepository;
import com.cylaria.clientapp.domain.PaymentsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvidePaymentsInteractorFactory implements Factory<PaymentsInteractor> {
  private final InteractorModule module;

  private final Provider<FinanceOperationRepository> financeOperationRepositoryProvider;

  private final Provider<GoodRepository> goodRepositoryProvider;

  public InteractorModule_ProvidePaymentsInteractorFactory(InteractorModule module,
      Provider<FinanceOperationRepository> financeOperationRepositoryProvider,
      Provider<GoodRepository> goodRepositoryProvider) {
    this.module = module;
    this.financeOperationRepositoryProvider = financeOperationRepositoryProvider;
    this.goodRepositoryProvider = goodRepositoryProvider;
  }

  @Override
  public PaymentsInteractor get() {
    return providePaymentsInteractor(module, financeOperationRepositoryProvider.get(), goodRepositoryProvider.get());
  }

  public static InteractorModule_ProvidePaymentsInteractorFactory create(
      InteractorModule module,
      Provider<FinanceOperationRepository> financeOperationRepositoryProvider,
      Provider<GoodRepository> goodRepositoryProvider) {
    return new InteractorModule_ProvidePaymentsInteractorFactory(module, financeOperationRepositoryProvider, goodRepositoryProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so presenters built from this never
   * get a null interactor.
   */
  public static PaymentsInteractor providePaymentsInteractor(InteractorModule module,
      FinanceOperationRepository financeOperationRepository, GoodRepository goodRepository) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentsInteractor(financeOperationRepository, goodRepository));
  }
}
