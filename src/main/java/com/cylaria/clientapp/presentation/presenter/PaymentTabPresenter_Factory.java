package com.cylaria.clientapp.presentation.presenter;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.domain.AccountInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.PaymentsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PaymentTabPresenter objects from providers of CommonInteractor, Session,
 * AccountInteractor, PaymentsInteractor and AppSettings. The factory keeps only these providers.
 * Each get() resolves all five once, in that order, and forwards them through newInstance to the
 * presenter constructor. Every call therefore yields a new presenter whose dependencies are
 * requested at that moment.
 */
public final class PaymentTabPresenter_Factory
    implements Factory<PaymentTabPresenter> {
  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<PaymentsInteractor> paymentsInteractorProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * The providers are stored without validation. A null one throws NullPointerException only once
   * get() reaches it.
   */
  public PaymentTabPresenter_Factory(
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<Session> sessionProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<PaymentsInteractor> paymentsInteractorProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.commonInteractorProvider = commonInteractorProvider;
    this.sessionProvider = sessionProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.paymentsInteractorProvider = paymentsInteractorProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public PaymentTabPresenter get() {
    // The values are resolved left to right: common interactor, session, account interactor,
    // payments interactor, settings. This order must match newInstance and the constructor.
    return newInstance(commonInteractorProvider.get(), sessionProvider.get(), accountInteractorProvider.get(), paymentsInteractorProvider.get(), appSettingsProvider.get());
  }

  /**
   * Static entry point that is the same as calling the constructor with the same five providers.
   */
  public static PaymentTabPresenter_Factory create(
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<Session> sessionProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<PaymentsInteractor> paymentsInteractorProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new PaymentTabPresenter_Factory(commonInteractorProvider, sessionProvider, accountInteractorProvider, paymentsInteractorProvider, appSettingsProvider);
  }

  /**
   * Builds a presenter directly from resolved dependencies, without any provider lookups.
   */
  public static PaymentTabPresenter newInstance(CommonInteractor commonInteractor, Session session, AccountInteractor accountInteractor, PaymentsInteractor paymentsInteractor, AppSettings appSettings) {
    return new PaymentTabPresenter(commonInteractor, session, accountInteractor, paymentsInteractor, appSettings);
  }
}
