/*
 * Supplies an AuthInteractor from AppSettings, Utils and an AccountRepository by way of
 * InteractorModule.provideAuthInteractor. It uses the same inputs as the account interactor
 * factory. The constructor or create() stores the module and providers. get() resolves them in
 * order and delegates to the static provideAuthInteractor, which rejects a null result.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.repository.AccountRepository;
import com.cylaria.clientapp.domain.AuthInteractor;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideAuthInteractorFactory implements Factory<AuthInteractor> {
  private final InteractorModule module;

  /**
   * Provides the AppSettings that become the module method's settings argument.
   */
  private final Provider<AppSettings> settingsProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public InteractorModule_ProvideAuthInteractorFactory(InteractorModule module,
      Provider<AppSettings> settingsProvider, Provider<Utils> utilsProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.utilsProvider = utilsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AuthInteractor get() {
    return provideAuthInteractor(module, settingsProvider.get(), utilsProvider.get(), accountRepositoryProvider.get());
  }

  public static InteractorModule_ProvideAuthInteractorFactory create(InteractorModule module,
      Provider<AppSettings> settingsProvider, Provider<Utils> utilsProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new InteractorModule_ProvideAuthInteractorFactory(module, settingsProvider, utilsProvider, accountRepositoryProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static AuthInteractor provideAuthInteractor(InteractorModule module,
      AppSettings settings, Utils utils, AccountRepository accountRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthInteractor(settings, utils, accountRepository));
  }
}
