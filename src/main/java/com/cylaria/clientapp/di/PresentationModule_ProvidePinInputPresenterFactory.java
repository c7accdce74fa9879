/*
 * Produces PinInputContract.Presenter objects for Dagger from a PresentationModule and providers
 * of the common interactor and app settings. Each get() resolves both providers in that order and
 * calls the module's providePinInputPresenter, without storing the result. If the module returns
 * null, a NullPointerException is thrown.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.PinInputContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvidePinInputPresenterFactory implements Factory<PinInputContract.Presenter> {
  private final PresentationModule module;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public PresentationModule_ProvidePinInputPresenterFactory(PresentationModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.commonInteractorProvider = commonInteractorProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * App settings are fetched from the provider on every call rather than captured once, so each
   * presenter gets whatever that provider returns at that moment.
   */
  @Override
  public PinInputContract.Presenter get() {
    return providePinInputPresenter(module, commonInteractorProvider.get(), appSettingsProvider.get());
  }

  public static PresentationModule_ProvidePinInputPresenterFactory create(PresentationModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new PresentationModule_ProvidePinInputPresenterFactory(module, commonInteractorProvider, appSettingsProvider);
  }

  /**
   * Usable with already resolved dependencies; the module's return value is still null-checked.
   */
  public static PinInputContract.Presenter providePinInputPresenter(PresentationModule instance,
      CommonInteractor commonInteractor, AppSettings appSettings) {
    return Preconditions.checkNotNullFromProvides(instance.providePinInputPresenter(commonInteractor, appSettings));
  }
}
