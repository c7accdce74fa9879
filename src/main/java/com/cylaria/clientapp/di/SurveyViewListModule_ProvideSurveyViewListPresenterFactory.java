/*
 * Dagger factory for the survey view list presenter that SurveyViewListModule binds. The module,
 * the three providers and the null check follow the same pattern as the SurveyListModule factory
 * with the same name. On each get() the factory resolves Session, CommonInteractor and
 * SurveyInteractor in that order and returns the module's fresh SurveyViewListPresenter.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.SurveyInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.SurveyViewListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SurveyViewListModule_ProvideSurveyViewListPresenterFactory implements Factory<SurveyViewListContract.Presenter> {
  private final SurveyViewListModule module;

  private final Provider<Session> sessionProvider;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<SurveyInteractor> surveyInteractorProvider;

  public SurveyViewListModule_ProvideSurveyViewListPresenterFactory(
      SurveyViewListModule module,
      Provider<Session> sessionProvider,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<SurveyInteractor> surveyInteractorProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.commonInteractorProvider = commonInteractorProvider;
    this.surveyInteractorProvider = surveyInteractorProvider;
  }

  @Override
  public SurveyViewListContract.Presenter get() {
    // This factory calls the module on every get(). Any sharing that @SurveyScope requires must
    // happen above this factory, because nothing is cached here.
    return provideSurveyViewListPresenter(module, sessionProvider.get(), commonInteractorProvider.get(), surveyInteractorProvider.get());
  }

  public static SurveyViewListModule_ProvideSurveyViewListPresenterFactory create(
      SurveyViewListModule module,
      Provider<Session> sessionProvider,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<SurveyInteractor> surveyInteractorProvider) {
    // The static create only wraps the arguments; no provider is read yet.
    return new SurveyViewListModule_ProvideSurveyViewListPresenterFactory(module, sessionProvider, commonInteractorProvider, surveyInteractorProvider);
  }

  public static SurveyViewListContract.Presenter provideSurveyViewListPresenter(
      SurveyViewListModule instance, Session session, CommonInteractor commonInteractor,
      SurveyInteractor surveyInteractor) {
    // A null from the module method becomes a NullPointerException here, so callers can rely on a
    // non-null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideSurveyViewListPresenter(session, commonInteractor, surveyInteractor));
  }
}
