/*
 * Dagger factory for AuthInteractor that takes the same three dependencies as the account factory:
 * AppSettings, Utils and AccountRepository. On each get() it resolves them in constructor order
 * and builds a new AuthInteractor through newInstance.
 */
package com.cylaria.clientapp.domain;

import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.repository.AccountRepository;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInteractor_Factory implements Factory<AuthInteractor> {
  private final Provider<AppSettings> settingsProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public AuthInteractor_Factory(
      Provider<AppSettings> settingsProvider,
      Provider<Utils> utilsProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.utilsProvider = utilsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AuthInteractor get() {
    // A new AuthInteractor is created per call; whether one instance is shared depends on how this
    // factory is used, not on this code.
    return newInstance(settingsProvider.get(), utilsProvider.get(), accountRepositoryProvider.get());
  }

  public static AuthInteractor_Factory create(
      Provider<AppSettings> settingsProvider,
      Provider<Utils> utilsProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AuthInteractor_Factory(settingsProvider, utilsProvider, accountRepositoryProvider);
  }

  public static AuthInteractor newInstance(AppSettings settings, Utils utils,
      AccountRepository accountRepository) {
    return new AuthInteractor(settings, utils, accountRepository);
  }
}
