/*
 * Dagger factory for AccountInteractor. On each get() it reads AppSettings, Utils and
 * AccountRepository from their providers and hands them to the AccountInteractor constructor
 * through newInstance. The constructor call has no module step, so unlike the module factories it
 * has no null check.
 */
package com.cylaria.clientapp.domain;

import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.repository.AccountRepository;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInteractor_Factory implements Factory<AccountInteractor> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public AccountInteractor_Factory(
      Provider<AppSettings> appSettingsProvider,
      Provider<Utils> utilsProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.utilsProvider = utilsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AccountInteractor get() {
    // All three providers are resolved again on each call, in constructor parameter order, so
    // every get() creates a new AccountInteractor.
    return newInstance(appSettingsProvider.get(), utilsProvider.get(), accountRepositoryProvider.get());
  }

  public static AccountInteractor_Factory create(
      Provider<AppSettings> appSettingsProvider,
      Provider<Utils> utilsProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AccountInteractor_Factory(appSettingsProvider, utilsProvider, accountRepositoryProvider);
  }

  /**
   * newInstance is the single place that calls the constructor. If the constructor's parameters
   * change, this method and get() must change with them.
   */
  public static AccountInteractor newInstance(AppSettings appSettings, Utils utils, AccountRepository accountRepository) {
    return new AccountInteractor(appSettings, utils, accountRepository);
  }
}
