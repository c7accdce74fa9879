/*
 * Dagger factory that supplies the survey list presenter from SurveyListModule. On each get() it
 * reads a CommonInteractor, a Session and a SurveyInteractor from their providers and passes them
 * to the module's provide method. The static provideSurveyListPresenter makes that module call and
 * rejects a null result, so get() and direct static callers go through the same check.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.SurveyInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.SurveyListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SurveyListModule_ProvideSurveyListPresenterFactory implements Factory<SurveyListContract.Presenter> {
  private final SurveyListModule module;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<SurveyInteractor> surveyInteractorProvider;

  public SurveyListModule_ProvideSurveyListPresenterFactory(
      SurveyListModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<Session> sessionProvider,
      Provider<SurveyInteractor> surveyInteractorProvider) {
    this.module = module;
    this.commonInteractorProvider = commonInteractorProvider;
    this.sessionProvider = sessionProvider;
    this.surveyInteractorProvider = surveyInteractorProvider;
  }

  @Override
  public SurveyListContract.Presenter get() {
    // Every call reads all three providers again, in argument order, and calls the module again.
    // The factory keeps no presenter between calls.
    return provideSurveyListPresenter(module, commonInteractorProvider.get(), sessionProvider.get(), surveyInteractorProvider.get());
  }

  public static SurveyListModule_ProvideSurveyListPresenterFactory create(
      SurveyListModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<Session> sessionProvider,
      Provider<SurveyInteractor> surveyInteractorProvider) {
    // The factory only stores the module and providers; nothing is resolved until get() is called.
    return new SurveyListModule_ProvideSurveyListPresenterFactory(module, commonInteractorProvider, sessionProvider, surveyInteractorProvider);
  }

  public static SurveyListContract.Presenter provideSurveyListPresenter(SurveyListModule instance,
      CommonInteractor commonInteractor, Session session, SurveyInteractor surveyInteractor) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null presenter never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSurveyListPresenter(commonInteractor, session, surveyInteractor));
  }
}
