/*
 * Dagger factory for the survey view list presenter that SurveyListModule binds. The argument
 * order here is Session, then CommonInteractor, then SurveyInteractor, which differs from the list
 * presenter factory's order. On each get() the factory resolves the three providers in that order,
 * calls the module, and rejects a null presenter.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.SurveyInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.SurveyViewListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SurveyListModule_ProvideSurveyViewListPresenterFactory implements Factory<SurveyViewListContract.Presenter> {
  private final SurveyListModule module;

  private final Provider<Session> sessionProvider;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<SurveyInteractor> surveyInteractorProvider;

  public SurveyListModule_ProvideSurveyViewListPresenterFactory(
      SurveyListModule module,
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
    // Provider values are fetched in the order the module method declares its parameters. A
    // Session reordered here but not in the module would no longer compile, because the types
    // differ.
    return provideSurveyViewListPresenter(module, sessionProvider.get(), commonInteractorProvider.get(), surveyInteractorProvider.get());
  }

  public static SurveyListModule_ProvideSurveyViewListPresenterFactory create(
      SurveyListModule module,
      Provider<Session> sessionProvider,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<SurveyInteractor> surveyInteractorProvider) {
    // Construction only captures references; the providers are not touched until get().
    return new SurveyListModule_ProvideSurveyViewListPresenterFactory(module, sessionProvider, commonInteractorProvider, surveyInteractorProvider);
  }

  public static SurveyViewListContract.Presenter provideSurveyViewListPresenter(
      SurveyListModule instance, Session session, CommonInteractor commonInteractor,
      SurveyInteractor surveyInteractor) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.provideSurveyViewListPresenter(session, commonInteractor, surveyInteractor));
  }
}
