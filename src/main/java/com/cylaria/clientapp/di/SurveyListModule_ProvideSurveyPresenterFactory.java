/*
 * Dagger factory for the single-survey presenter from SurveyListModule. Unlike the list presenter,
 * this binding takes no Session, only a CommonInteractor and a SurveyInteractor. Both are read
 * from their providers on each get() and passed to the module's provide method, and a null result
 * is rejected.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.SurveyInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.SurveyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SurveyListModule_ProvideSurveyPresenterFactory implements Factory<SurveyContract.Presenter> {
  private final SurveyListModule module;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<SurveyInteractor> surveyInteractorProvider;

  public SurveyListModule_ProvideSurveyPresenterFactory(
      SurveyListModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<SurveyInteractor> surveyInteractorProvider) {
    this.module = module;
    this.commonInteractorProvider = commonInteractorProvider;
    this.surveyInteractorProvider = surveyInteractorProvider;
  }

  @Override
  public SurveyContract.Presenter get() {
    // Both providers are read again on every call, so the module method runs once per get(); this
    // factory does not cache the result.
    return provideSurveyPresenter(module, commonInteractorProvider.get(), surveyInteractorProvider.get());
  }

  public static SurveyListModule_ProvideSurveyPresenterFactory create(
      SurveyListModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<SurveyInteractor> surveyInteractorProvider) {
    return new SurveyListModule_ProvideSurveyPresenterFactory(module, commonInteractorProvider, surveyInteractorProvider);
  }

  public static SurveyContract.Presenter provideSurveyPresenter(SurveyListModule instance,
      CommonInteractor commonInteractor, SurveyInteractor surveyInteractor) {
    // A null return from the module ends in a NullPointerException from checkNotNullFromProvides
    // instead of being handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSurveyPresenter(commonInteractor, surveyInteractor));
  }
}
