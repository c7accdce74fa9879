package com.cylaria.clientapp.presentation.presenter;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.PaymentsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GoodPaymentListPresenter objects from providers of CommonInteractor, PaymentsInteractor
 * and Session. The factory keeps only the providers. Each get() asks each provider once, in that
 * order, and passes the results to newInstance, which always creates a new presenter.
 */
public final class GoodPaymentListPresenter_Factory
    implements Factory<GoodPaymentListPresenter> {
  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<PaymentsInteractor> paymentsInteractorProvider;

  /**
   * The session is resolved per get() call, like the two interactors, not once when the factory is
   * built.
   */
  private final Provider<Session> sessionProvider;

  public GoodPaymentListPresenter_Factory(
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<PaymentsInteractor> paymentsInteractorProvider,
      Provider<Session> sessionProvider) {
    this.commonInteractorProvider = commonInteractorProvider;
    this.paymentsInteractorProvider = paymentsInteractorProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public GoodPaymentListPresenter get() {
    // The order common interactor, payments interactor, session must match the presenter
    // constructor.
    return newInstance(commonInteractorProvider.get(), paymentsInteractorProvider.get(), sessionProvider.get());
  }

  /**
   * Static entry point that is the same as calling the constructor.
   */
  public static GoodPaymentListPresenter_Factory create(
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<PaymentsInteractor> paymentsInteractorProvider,
      Provider<Session> sessionProvider) {
    return new GoodPaymentListPresenter_Factory(commonInteractorProvider, paymentsInteractorProvider, sessionProvider);
  }

  public static GoodPaymentListPresenter newInstance(CommonInteractor commonInteractor, PaymentsInteractor paymentsInteractor, Session session) {
    return new GoodPaymentListPresenter(commonInteractor, paymentsInteractor, session);
  }
}
