package com.cylaria.clientapp.presentation.presenter;

import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.domain.AccountInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ChangePhoneNumberPresenter objects from providers of CommonInteractor, AccountInteractor
 * and AppSettings. The providers are kept unresolved until get(), which asks each for one value
 * and forwards them through newInstance to the presenter constructor. Every get() call produces a
 * new presenter.
 */
public final class ChangePhoneNumberPresenter_Factory
    implements Factory<ChangePhoneNumberPresenter> {
  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * The providers are stored without checks. A null one is first noticed at get(), as a
   * NullPointerException.
   */
  public ChangePhoneNumberPresenter_Factory(
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.commonInteractorProvider = commonInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public ChangePhoneNumberPresenter get() {
    // The argument order is common interactor, account interactor, settings. Reordering the
    // arguments here would not compile, because newInstance takes three distinct types.
    return newInstance(commonInteractorProvider.get(), accountInteractorProvider.get(), appSettingsProvider.get());
  }

  public static ChangePhoneNumberPresenter_Factory create(
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new ChangePhoneNumberPresenter_Factory(commonInteractorProvider, accountInteractorProvider, appSettingsProvider);
  }

  /**
   * Direct construction for callers that already hold resolved dependencies.
   */
  public static ChangePhoneNumberPresenter newInstance(CommonInteractor commonInteractor, AccountInteractor accountInteractor, AppSettings appSettings) {
    return new ChangePhoneNumberPresenter(commonInteractor, accountInteractor, appSettings);
  }
}
