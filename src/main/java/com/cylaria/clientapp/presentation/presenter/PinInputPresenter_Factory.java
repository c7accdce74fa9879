package com.cylaria.clientapp.presentation.presenter;

import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.domain.CommonInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PinInputPresenter objects from providers of CommonInteractor and AppSettings. Each get()
 * resolves both providers and passes the values through newInstance to the presenter constructor,
 * so every call returns a new presenter.
 */
public final class PinInputPresenter_Factory implements Factory<PinInputPresenter> {
  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public PinInputPresenter_Factory(Provider<CommonInteractor> commonInteractorProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.commonInteractorProvider = commonInteractorProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public PinInputPresenter get() {
    // The common interactor is resolved before the settings, matching the constructor's parameter
    // order. Each provider is called once per presenter.
    return newInstance(commonInteractorProvider.get(), appSettingsProvider.get());
  }

  public static PinInputPresenter_Factory create(
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new PinInputPresenter_Factory(commonInteractorProvider, appSettingsProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, bypassing the providers.
   */
  public static PinInputPresenter newInstance(CommonInteractor commonInteractor, AppSettings appSettings) {
    return new PinInputPresenter(commonInteractor, appSettings);
  }
}
