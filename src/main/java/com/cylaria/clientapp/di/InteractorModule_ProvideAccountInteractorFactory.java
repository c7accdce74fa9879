/*
 * Supplies an AccountInteractor built by InteractorModule.provideAccountInteractor from
 * AppSettings, Utils and an AccountRepository. The constructor or create() stores the module and
 * the three providers. get() resolves them in that order and passes them through the static
 * provideAccountInteractor, which checks for null. It takes the same three inputs as the auth
 * interactor factory.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.repository.AccountRepository;
import com.cylaria.clientapp.domain.AccountInteractor;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideAccountInteractorFactory implements Factory<AccountInteractor> {
  private final InteractorModule module;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public InteractorModule_ProvideAccountInteractorFactory(InteractorModule module,
      Provider<AppSettings> appSettingsProvider, Provider<Utils> utilsProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
    this.utilsProvider = utilsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AccountInteractor get() {
    return provideAccountInteractor(module, appSettingsProvider.get(), utilsProvider.get(), accountRepositoryProvider.get());
  }

  public static InteractorModule_ProvideAccountInteractorFactory create(
      InteractorModule module, Provider<AppSettings> appSettingsProvider,
      Provider<Utils> utilsProvider, Provider<AccountRepository> accountRepositoryProvider) {
    return new InteractorModule_ProvideAccountInteractorFactory(module, appSettingsProvider, utilsProvider, accountRepositoryProvider);
  }

  /**
   * Throws NullPointerException when the module returns null, so every value handed out is
   * non-null.
   */
  public static AccountInteractor provideAccountInteractor(InteractorModule module,
      AppSettings appSettings, Utils utils, AccountRepository accountRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountInteractor(appSettings, utils, accountRepository));
  }
}
