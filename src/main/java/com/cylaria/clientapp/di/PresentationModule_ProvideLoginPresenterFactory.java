/*
 * Supplies LoginContract.Presenter objects to Dagger from a PresentationModule and five providers:
 * common interactor, auth interactor, account interactor, app settings and validator. Each get()
 * call resolves all five in that order and forwards them to the module's provideLoginPresenter.
 * This factory keeps no instance, so the module method runs on every call. A null return from the
 * module is turned into a NullPointerException by the Preconditions check.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.domain.AccountInteractor;
import com.cylaria.clientapp.domain.AuthInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.Validator;
import com.cylaria.clientapp.presentation.presenter.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideLoginPresenterFactory implements Factory<LoginContract.Presenter> {
  private final PresentationModule module;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<Validator> validatorProvider;

  /**
   * The module and the five providers are kept as given for use in later get() calls. Nothing is
   * resolved at construction time.
   */
  public PresentationModule_ProvideLoginPresenterFactory(PresentationModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AppSettings> appSettingsProvider, Provider<Validator> validatorProvider) {
    this.module = module;
    this.commonInteractorProvider = commonInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.validatorProvider = validatorProvider;
  }

  /**
   * Providers are asked left to right. If, say, the account interactor provider throws, the app
   * settings and validator providers are never called, and neither is the module.
   */
  @Override
  public LoginContract.Presenter get() {
    return provideLoginPresenter(module, commonInteractorProvider.get(), authInteractorProvider.get(), accountInteractorProvider.get(), appSettingsProvider.get(), validatorProvider.get());
  }

  public static PresentationModule_ProvideLoginPresenterFactory create(PresentationModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AppSettings> appSettingsProvider, Provider<Validator> validatorProvider) {
    return new PresentationModule_ProvideLoginPresenterFactory(module, commonInteractorProvider, authInteractorProvider, accountInteractorProvider, appSettingsProvider, validatorProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies reach the module directly. The null
   * check still applies to the module's result.
   */
  public static LoginContract.Presenter provideLoginPresenter(PresentationModule instance,
      CommonInteractor commonInteractor, AuthInteractor authInteractor,
      AccountInteractor accountInteractor, AppSettings appSettings, Validator validator) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginPresenter(commonInteractor, authInteractor, accountInteractor, appSettings, validator));
  }
}
