/*
 * Builds SurveyViewListPresenter instances for Dagger from a Session provider, a CommonInteractor
 * provider and a SurveyInteractor provider.
 */
package com.cylaria.clientapp.presentation.presenter;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.SurveyInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyViewListPresenter_Factory implements Factory<SurveyViewListPresenter> {
  /**
   * Unlike the survey list factory, the Session comes first here, matching this presenter's
   * constructor, which takes it before the interactors.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<SurveyInteractor> surveyInteractorProvider;

  public SurveyViewListPresenter_Factory(Provider<Session> sessionProvider,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<SurveyInteractor> surveyInteractorProvider) {
    this.sessionProvider = sessionProvider;
    this.commonInteractorProvider = commonInteractorProvider;
    this.surveyInteractorProvider = surveyInteractorProvider;
  }

  /**
   * Every call resolves the three providers in session, common, survey order and builds a new
   * presenter. Nothing is cached in this factory.
   */
  @Override
  public SurveyViewListPresenter get() {
    return newInstance(sessionProvider.get(), commonInteractorProvider.get(), surveyInteractorProvider.get());
  }

  public static SurveyViewListPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<SurveyInteractor> surveyInteractorProvider) {
    return new SurveyViewListPresenter_Factory(sessionProvider, commonInteractorProvider, surveyInteractorProvider);
  }

  /**
   * Constructs the presenter directly from objects already resolved, keeping the session-first
   * order of the constructor.
   */
  public static SurveyViewListPresenter newInstance(Session session,
      CommonInteractor commonInteractor, SurveyInteractor surveyInteractor) {
    return new SurveyViewListPresenter(session, commonInteractor, surveyInteractor);
  }
}
