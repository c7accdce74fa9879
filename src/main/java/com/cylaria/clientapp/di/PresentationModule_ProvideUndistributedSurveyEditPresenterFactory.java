/*
 * Supplies UndistributedSurveyEditContract.Presenter instances to Dagger by resolving the common
 * interactor and the undistributed survey interactor, then passing both to
 * PresentationModule.provideUndistributedSurveyEditPresenter. The module and both providers are
 * kept in final fields and reused on every get() call. No presenter is cached, so the module
 * method runs each time. A null return from the module is turned into a NullPointerException by
 * the Preconditions check.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.UndistributedSurveyInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.UndistributedSurveyEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideUndistributedSurveyEditPresenterFactory implements Factory<UndistributedSurveyEditContract.Presenter> {
  private final PresentationModule module;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<UndistributedSurveyInteractor> undistributedSurveyInteractorProvider;

  public PresentationModule_ProvideUndistributedSurveyEditPresenterFactory(PresentationModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<UndistributedSurveyInteractor> undistributedSurveyInteractorProvider) {
    this.module = module;
    this.commonInteractorProvider = commonInteractorProvider;
    this.undistributedSurveyInteractorProvider = undistributedSurveyInteractorProvider;
  }

  /**
   * The common interactor provider is called first. An exception there prevents the survey
   * interactor provider and the module from being called.
   */
  @Override
  public UndistributedSurveyEditContract.Presenter get() {
    return provideUndistributedSurveyEditPresenter(module, commonInteractorProvider.get(), undistributedSurveyInteractorProvider.get());
  }

  /**
   * Same as the public constructor; the references are stored without any null checks.
   */
  public static PresentationModule_ProvideUndistributedSurveyEditPresenterFactory create(
      PresentationModule module, Provider<CommonInteractor> commonInteractorProvider,
      Provider<UndistributedSurveyInteractor> undistributedSurveyInteractorProvider) {
    return new PresentationModule_ProvideUndistributedSurveyEditPresenterFactory(module, commonInteractorProvider, undistributedSurveyInteractorProvider);
  }

  /**
   * Static entry that takes resolved interactors instead of providers and still rejects a null
   * module result.
   */
  public static UndistributedSurveyEditContract.Presenter provideUndistributedSurveyEditPresenter(
      PresentationModule instance, CommonInteractor commonInteractor,
      UndistributedSurveyInteractor undistributedSurveyInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideUndistributedSurveyEditPresenter(commonInteractor, undistributedSurveyInteractor));
  }
}
