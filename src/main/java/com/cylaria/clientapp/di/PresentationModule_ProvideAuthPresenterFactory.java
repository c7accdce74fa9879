/*
 * Builds AuthContract.Presenter objects for Dagger from a PresentationModule plus providers of the
 * common interactor, auth interactor and app settings. Each get() call resolves all three
 * providers and passes the results to the module's provideAuthPresenter. Nothing is cached here,
 * so every call runs the module method again; whether that yields a new presenter is up to the
 * module. A null result from the module is rejected with a NullPointerException instead of being
 * injected.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.domain.AuthInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.AuthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideAuthPresenterFactory implements Factory<AuthContract.Presenter> {
  private final PresentationModule module;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public PresentationModule_ProvideAuthPresenterFactory(PresentationModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider, Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.commonInteractorProvider = commonInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * The providers are asked in parameter order, so if one throws, the later providers and the
   * module method are never reached.
   */
  @Override
  public AuthContract.Presenter get() {
    return provideAuthPresenter(module, commonInteractorProvider.get(), authInteractorProvider.get(), appSettingsProvider.get());
  }

  public static PresentationModule_ProvideAuthPresenterFactory create(PresentationModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider, Provider<AppSettings> appSettingsProvider) {
    return new PresentationModule_ProvideAuthPresenterFactory(module, commonInteractorProvider, authInteractorProvider, appSettingsProvider);
  }

  /**
   * Callers that already hold the three dependencies can use this directly, skipping the
   * providers, and still get the null check on the module's result.
   */
  public static AuthContract.Presenter provideAuthPresenter(PresentationModule instance,
      CommonInteractor commonInteractor, AuthInteractor authInteractor, AppSettings appSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthPresenter(commonInteractor, authInteractor, appSettings));
  }
}
