/*
 * Builds AuthPresenter objects from providers of CommonInteractor, AppSettings and AuthInteractor.
 * The providers are stored untouched at construction. Each get() pulls one value from every
 * provider and passes them to newInstance, which creates a new presenter each time.
 */
package com.cylaria.clientapp.presentation.presenter;

import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.domain.AuthInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPresenter_Factory implements Factory<AuthPresenter> {
  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  /**
   * The providers are not checked here, so a null provider only fails with NullPointerException
   * later, at get().
   */
  public AuthPresenter_Factory(Provider<CommonInteractor> commonInteractorProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.commonInteractorProvider = commonInteractorProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public AuthPresenter get() {
    // The values are read in the order common interactor, settings, auth interactor, which matches
    // newInstance and the presenter constructor.
    return newInstance(commonInteractorProvider.get(), appSettingsProvider.get(), authInteractorProvider.get());
  }

  public static AuthPresenter_Factory create(Provider<CommonInteractor> commonInteractorProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new AuthPresenter_Factory(commonInteractorProvider, appSettingsProvider, authInteractorProvider);
  }

  public static AuthPresenter newInstance(CommonInteractor commonInteractor, AppSettings appSettings, AuthInteractor authInteractor) {
    return new AuthPresenter(commonInteractor, appSettings, authInteractor);
  }
}
