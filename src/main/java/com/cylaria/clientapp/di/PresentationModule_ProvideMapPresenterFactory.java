/*
 * Builds MapContract.Presenter objects for Dagger by resolving the common interactor and passing
 * it to PresentationModule.provideMapPresenter on each get() call. Results are not cached, and a
 * null from the module throws a NullPointerException.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.MapContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideMapPresenterFactory implements Factory<MapContract.Presenter> {
  private final PresentationModule module;

  private final Provider<CommonInteractor> commonInteractorProvider;

  public PresentationModule_ProvideMapPresenterFactory(PresentationModule module,
      Provider<CommonInteractor> commonInteractorProvider) {
    this.module = module;
    this.commonInteractorProvider = commonInteractorProvider;
  }

  @Override
  public MapContract.Presenter get() {
    return provideMapPresenter(module, commonInteractorProvider.get());
  }

  public static PresentationModule_ProvideMapPresenterFactory create(PresentationModule module,
      Provider<CommonInteractor> commonInteractorProvider) {
    return new PresentationModule_ProvideMapPresenterFactory(module, commonInteractorProvider);
  }

  /**
   * This static form takes an already resolved common interactor instead of its provider, and it
   * still null-checks the module result.
   */
  public static MapContract.Presenter provideMapPresenter(PresentationModule instance,
      CommonInteractor commonInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapPresenter(commonInteractor));
  }
}
