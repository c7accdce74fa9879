/*
 * Builds SurveyListPresenter instances for Dagger from three providers: the common interactor, the
 * Session and the survey interactor.
 */
package com.cylaria.clientapp.presentation.presenter;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.SurveyInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyListPresenter_Factory implements Factory<SurveyListPresenter> {
  private final Provider<CommonInteractor> commonInteractorProvider;

  /**
   * Supplies the Session passed as the presenter's second constructor argument.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<SurveyInteractor> surveyInteractorProvider;

  public SurveyListPresenter_Factory(Provider<CommonInteractor> commonInteractorProvider,
      Provider<Session> sessionProvider,
      Provider<SurveyInteractor> surveyInteractorProvider) {
    this.commonInteractorProvider = commonInteractorProvider;
    this.sessionProvider = sessionProvider;
    this.surveyInteractorProvider = surveyInteractorProvider;
  }

  /**
   * Resolves all three providers on each call, in the order common interactor, session, survey
   * interactor, and returns a fresh presenter. No instance is kept between calls.
   */
  @Override
  public SurveyListPresenter get() {
    return newInstance(commonInteractorProvider.get(), sessionProvider.get(), surveyInteractorProvider.get());
  }

  public static SurveyListPresenter_Factory create(
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<Session> sessionProvider,
      Provider<SurveyInteractor> surveyInteractorProvider) {
    return new SurveyListPresenter_Factory(commonInteractorProvider, sessionProvider, surveyInteractorProvider);
  }

  /**
   * Direct construction path for callers that already hold the three objects. The parameter order
   * must stay in step with the presenter's constructor.
   */
  public static SurveyListPresenter newInstance(CommonInteractor commonInteractor,
      Session session, SurveyInteractor surveyInteractor) {
    return new SurveyListPresenter(commonInteractor, session, surveyInteractor);
  }
}
