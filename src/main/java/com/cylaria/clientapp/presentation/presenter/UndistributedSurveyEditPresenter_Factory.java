/*
 * Builds UndistributedSurveyEditPresenter instances for Dagger from a CommonInteractor provider
 * and an UndistributedSurveyInteractor provider.
 */
package com.cylaria.clientapp.presentation.presenter;

import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.UndistributedSurveyInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UndistributedSurveyEditPresenter_Factory implements Factory<UndistributedSurveyEditPresenter> {
  private final Provider<CommonInteractor> commonInteractorProvider;

  /**
   * Provider for the interactor passed as the presenter's second constructor argument, after the
   * common interactor.
   */
  private final Provider<UndistributedSurveyInteractor> undistributedSurveyInteractorProvider;

  public UndistributedSurveyEditPresenter_Factory(
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<UndistributedSurveyInteractor> undistributedSurveyInteractorProvider) {
    this.commonInteractorProvider = commonInteractorProvider;
    this.undistributedSurveyInteractorProvider = undistributedSurveyInteractorProvider;
  }

  /**
   * Looks up both providers on every call and returns a new presenter. Any sharing of interactor
   * instances is decided by the providers, not here.
   */
  @Override
  public UndistributedSurveyEditPresenter get() {
    return newInstance(commonInteractorProvider.get(), undistributedSurveyInteractorProvider.get());
  }

  /**
   * Static wrapper over the constructor; storing the providers defers their resolution until get()
   * runs.
   */
  public static UndistributedSurveyEditPresenter_Factory create(
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<UndistributedSurveyInteractor> undistributedSurveyInteractorProvider) {
    return new UndistributedSurveyEditPresenter_Factory(commonInteractorProvider, undistributedSurveyInteractorProvider);
  }

  /**
   * Builds the presenter from interactors the caller already holds, bypassing the providers.
   */
  public static UndistributedSurveyEditPresenter newInstance(CommonInteractor commonInteractor,
      UndistributedSurveyInteractor undistributedSurveyInteractor) {
    return new UndistributedSurveyEditPresenter(commonInteractor, undistributedSurveyInteractor);
  }
}
