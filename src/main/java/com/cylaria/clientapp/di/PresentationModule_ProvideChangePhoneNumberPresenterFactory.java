/*
 * Produces ChangePhoneNumberContract.Presenter objects for Dagger from a PresentationModule and
 * providers of the common interactor, account interactor and app settings. get() pulls one value
 * from each provider and hands them to the module's provideChangePhoneNumberPresenter. No value is
 * remembered between calls, so each get() repeats the provider lookups and the module call. A null
 * presenter from the module ends in a NullPointerException raised by the Preconditions check.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.domain.AccountInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.ChangePhoneNumberContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideChangePhoneNumberPresenterFactory implements Factory<ChangePhoneNumberContract.Presenter> {
  private final PresentationModule module;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * References are stored as given, with no null checks. A null provider only fails later, when
   * get() dereferences it.
   */
  public PresentationModule_ProvideChangePhoneNumberPresenterFactory(PresentationModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.commonInteractorProvider = commonInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Each call resolves the providers in parameter order. An exception from any provider stops the
   * call before the module method runs.
   */
  @Override
  public ChangePhoneNumberContract.Presenter get() {
    return provideChangePhoneNumberPresenter(module, commonInteractorProvider.get(), accountInteractorProvider.get(), appSettingsProvider.get());
  }

  public static PresentationModule_ProvideChangePhoneNumberPresenterFactory create(
      PresentationModule module, Provider<CommonInteractor> commonInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new PresentationModule_ProvideChangePhoneNumberPresenterFactory(module, commonInteractorProvider, accountInteractorProvider, appSettingsProvider);
  }

  /**
   * This static route takes resolved values rather than providers and still checks that the module
   * did not return null.
   */
  public static ChangePhoneNumberContract.Presenter provideChangePhoneNumberPresenter(
      PresentationModule instance, CommonInteractor commonInteractor,
      AccountInteractor accountInteractor, AppSettings appSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideChangePhoneNumberPresenter(commonInteractor, accountInteractor, appSettings));
  }
}
