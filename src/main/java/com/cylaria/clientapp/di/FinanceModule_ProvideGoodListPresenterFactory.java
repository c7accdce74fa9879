/*
 * Supplies a GoodListContract.Presenter by pulling a CommonInteractor, a PaymentsInteractor and a
 * Session from their providers and passing them to FinanceModule.provideGoodListPresenter. The
 * constructor or create() only stores the module and providers. get() resolves the three values
 * and routes them through the static provideGoodListPresenter, which rejects a null result.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.PaymentsInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.GoodListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinanceModule_ProvideGoodListPresenterFactory implements Factory<GoodListContract.Presenter> {
  /**
   * Module that builds the presenter; a null module fails with NullPointerException on the first
   * get().
   */
  private final FinanceModule module;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<PaymentsInteractor> paymentsInteractorProvider;

  private final Provider<Session> sessionProvider;

  public FinanceModule_ProvideGoodListPresenterFactory(FinanceModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<PaymentsInteractor> paymentsInteractorProvider, Provider<Session> sessionProvider) {
    this.module = module;
    this.commonInteractorProvider = commonInteractorProvider;
    this.paymentsInteractorProvider = paymentsInteractorProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public GoodListContract.Presenter get() {
    return provideGoodListPresenter(module, commonInteractorProvider.get(), paymentsInteractorProvider.get(), sessionProvider.get());
  }

  public static FinanceModule_ProvideGoodListPresenterFactory create(FinanceModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<PaymentsInteractor> paymentsInteractorProvider, Provider<Session> sessionProvider) {
    return new FinanceModule_ProvideGoodListPresenterFactory(module, commonInteractorProvider, paymentsInteractorProvider, sessionProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so callers never receive a null
   * presenter.
   */
  public static GoodListContract.Presenter provideGoodListPresenter(FinanceModule module,
      CommonInteractor commonInteractor, PaymentsInteractor paymentsInteractor, Session session) {
    return Preconditions.checkNotNullFromProvides(module.provideGoodListPresenter(commonInteractor, paymentsInteractor, session));
  }
}
