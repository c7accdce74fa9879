/*
 * Supplies PatientEditContract.Presenter instances to Dagger by combining a PresentationModule
 * with providers for the common interactor, patient interactor, account interactor, app settings
 * and validator. Each get() resolves the five providers in that order and hands the values to the
 * module's providePatientEditPresenter. Because this factory caches nothing, every call repeats
 * the provider lookups and the module call. A null presenter from the module is turned into a
 * NullPointerException instead of reaching the injection site.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.domain.AccountInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.PatientInteractor;
import com.cylaria.clientapp.domain.Validator;
import com.cylaria.clientapp.presentation.presenter.contract.PatientEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvidePatientEditPresenterFactory implements Factory<PatientEditContract.Presenter> {
  private final PresentationModule module;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<PatientInteractor> patientInteractorProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<Validator> validatorProvider;

  /**
   * The constructor does no validation. A null provider or module only surfaces as a
   * NullPointerException when get() is called.
   */
  public PresentationModule_ProvidePatientEditPresenterFactory(PresentationModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<PatientInteractor> patientInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AppSettings> appSettingsProvider, Provider<Validator> validatorProvider) {
    this.module = module;
    this.commonInteractorProvider = commonInteractorProvider;
    this.patientInteractorProvider = patientInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.validatorProvider = validatorProvider;
  }

  /**
   * Providers are resolved left to right. If the patient interactor provider throws, for example,
   * the account interactor, app settings and validator providers are never consulted.
   */
  @Override
  public PatientEditContract.Presenter get() {
    return providePatientEditPresenter(module, commonInteractorProvider.get(), patientInteractorProvider.get(), accountInteractorProvider.get(), appSettingsProvider.get(), validatorProvider.get());
  }

  public static PresentationModule_ProvidePatientEditPresenterFactory create(
      PresentationModule module, Provider<CommonInteractor> commonInteractorProvider,
      Provider<PatientInteractor> patientInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AppSettings> appSettingsProvider, Provider<Validator> validatorProvider) {
    return new PresentationModule_ProvidePatientEditPresenterFactory(module, commonInteractorProvider, patientInteractorProvider, accountInteractorProvider, appSettingsProvider, validatorProvider);
  }

  /**
   * Takes the five resolved dependencies directly, so callers can skip the providers. The module's
   * result is still checked for null.
   */
  public static PatientEditContract.Presenter providePatientEditPresenter(PresentationModule instance,
      CommonInteractor commonInteractor, PatientInteractor patientInteractor,
      AccountInteractor accountInteractor, AppSettings appSettings, Validator validator) {
    return Preconditions.checkNotNullFromProvides(instance.providePatientEditPresenter(commonInteractor, patientInteractor, accountInteractor, appSettings, validator));
  }
}
