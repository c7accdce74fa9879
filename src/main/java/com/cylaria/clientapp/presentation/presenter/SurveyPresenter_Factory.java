/*
 * Builds SurveyPresenter instances for Dagger, taking a CommonInteractor and a SurveyInteractor
 * from the providers given at construction.
 */
package com.cylaria.clientapp.presentation.presenter;

import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.SurveyInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyPresenter_Factory implements Factory<SurveyPresenter> {
  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<SurveyInteractor> surveyInteractorProvider;

  public SurveyPresenter_Factory(Provider<CommonInteractor> commonInteractorProvider,
      Provider<SurveyInteractor> surveyInteractorProvider) {
    this.commonInteractorProvider = commonInteractorProvider;
    this.surveyInteractorProvider = surveyInteractorProvider;
  }

  /**
   * Fetches both dependencies anew on each call and hands them to newInstance, so every call
   * yields a separate presenter.
   */
  @Override
  public SurveyPresenter get() {
    return newInstance(commonInteractorProvider.get(), surveyInteractorProvider.get());
  }

  /**
   * Static wrapper around the constructor that resolves nothing until get() runs.
   */
  public static SurveyPresenter_Factory create(
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<SurveyInteractor> surveyInteractorProvider) {
    return new SurveyPresenter_Factory(commonInteractorProvider, surveyInteractorProvider);
  }

  /**
   * Usable without the factory when the interactors are already at hand; it forwards them
   * unchanged to the presenter constructor.
   */
  public static SurveyPresenter newInstance(CommonInteractor commonInteractor,
      SurveyInteractor surveyInteractor) {
    return new SurveyPresenter(commonInteractor, surveyInteractor);
  }
}
