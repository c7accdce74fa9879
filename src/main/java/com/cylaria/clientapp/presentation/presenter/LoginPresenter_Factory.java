package com.cylaria.clientapp.presentation.presenter;

import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.domain.AccountInteractor;
import com.cylaria.clientapp.domain.AuthInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.Validator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LoginPresenter objects from five providers: CommonInteractor, AuthInteractor,
 * AccountInteractor, AppSettings and Validator. The constructor and create only record the
 * providers. get() resolves each one once, in declaration order, and passes the values to
 * newInstance, which calls the presenter constructor. Every get() call returns a new presenter
 * with dependencies requested at that moment.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<Validator> validatorProvider;

  /**
   * None of the five providers is null-checked. A missing one surfaces as a NullPointerException
   * when get() runs.
   */
  public LoginPresenter_Factory(Provider<CommonInteractor> commonInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<Validator> validatorProvider) {
    this.commonInteractorProvider = commonInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public LoginPresenter get() {
    // The values are resolved left to right. The order common, auth, account, settings, validator
    // has to match both newInstance and the constructor, and each provider is called once per
    // presenter.
    return newInstance(commonInteractorProvider.get(), authInteractorProvider.get(), accountInteractorProvider.get(), appSettingsProvider.get(), validatorProvider.get());
  }

  /**
   * Static entry point that is the same as calling the constructor.
   */
  public static LoginPresenter_Factory create(Provider<CommonInteractor> commonInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<Validator> validatorProvider) {
    return new LoginPresenter_Factory(commonInteractorProvider, authInteractorProvider, accountInteractorProvider, appSettingsProvider, validatorProvider);
  }

  /**
   * Creates a presenter from already resolved values, skipping every provider.
   */
  public static LoginPresenter newInstance(CommonInteractor commonInteractor, AuthInteractor authInteractor, AccountInteractor accountInteractor, AppSettings appSettings, Validator validator) {
    return new LoginPresenter(commonInteractor, authInteractor, accountInteractor, appSettings, validator);
  }
}
