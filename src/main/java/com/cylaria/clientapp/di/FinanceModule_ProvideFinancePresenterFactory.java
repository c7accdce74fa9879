/*
 * Lets Dagger obtain FinanceContract.Presenter. It collects a CommonInteractor, Session,
 * AccountInteractor, PaymentsInteractor and AppSettings from providers and passes them to
 * FinanceModule.provideFinancePresenter, which constructs a PaymentTabPresenter. The factory
 * itself does no caching; a component uses the FinanceScope on the module method to keep one
 * presenter per scope. The static provide method null-checks the module's result, so get() never
 * returns null.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.domain.AccountInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.PaymentsInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.FinanceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinanceModule_ProvideFinancePresenterFactory implements Factory<FinanceContract.Presenter> {
  private final FinanceModule module;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<PaymentsInteractor> paymentsInteractorProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Only stores the five providers; none of them is called until get() runs.
   */
  public FinanceModule_ProvideFinancePresenterFactory(FinanceModule module,
      Provider<CommonInteractor> commonInteractorProvider, Provider<Session> sessionProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<PaymentsInteractor> paymentsInteractorProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.commonInteractorProvider = commonInteractorProvider;
    this.sessionProvider = sessionProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.paymentsInteractorProvider = paymentsInteractorProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public FinanceContract.Presenter get() {
    // Providers are read in the module method's parameter order, from the common interactor
    // through to the app settings, and the values are forwarded unchanged.
    return provideFinancePresenter(module, commonInteractorProvider.get(), sessionProvider.get(), accountInteractorProvider.get(), paymentsInteractorProvider.get(), appSettingsProvider.get());
  }

  public static FinanceModule_ProvideFinancePresenterFactory create(FinanceModule module,
      Provider<CommonInteractor> commonInteractorProvider, Provider<Session> sessionProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<PaymentsInteractor> paymentsInteractorProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new FinanceModule_ProvideFinancePresenterFactory(module, commonInteractorProvider, sessionProvider, accountInteractorProvider, paymentsInteractorProvider, appSettingsProvider);
  }

  public static FinanceContract.Presenter provideFinancePresenter(FinanceModule instance,
      CommonInteractor commonInteractor, Session session, AccountInteractor accountInteractor,
      PaymentsInteractor paymentsInteractor, AppSettings appSettings) {
    // Any null from provideFinancePresenter becomes a NullPointerException here. The module method
    // shown returns a new PaymentTabPresenter, so it never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFinancePresenter(commonInteractor, session, accountInteractor, paymentsInteractor, appSettings));
  }
}
