/*
 * Supplies ChangePasswordContract.Presenter instances to Dagger by combining a PresentationModule
 * with providers for the common interactor, account interactor and validator. On each get() the
 * three providers are resolved in order and their values go to provideChangePasswordPresenter on
 * the module. The result is not stored, so repeated get() calls invoke the module method each
 * time. If the module returns null, the Preconditions check throws a NullPointerException.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.domain.AccountInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.Validator;
import com.cylaria.clientapp.presentation.presenter.contract.ChangePasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideChangePasswordPresenterFactory implements Factory<ChangePasswordContract.Presenter> {
  private final PresentationModule module;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<Validator> validatorProvider;

  public PresentationModule_ProvideChangePasswordPresenterFactory(PresentationModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider, Provider<Validator> validatorProvider) {
    this.module = module;
    this.commonInteractorProvider = commonInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.validatorProvider = validatorProvider;
  }

  /**
   * Provider order matches the module method's parameter order: common interactor, account
   * interactor, then validator.
   */
  @Override
  public ChangePasswordContract.Presenter get() {
    return provideChangePasswordPresenter(module, commonInteractorProvider.get(), accountInteractorProvider.get(), validatorProvider.get());
  }

  /**
   * Does the same as the public constructor; it stores the given references without checking them
   * for null.
   */
  public static PresentationModule_ProvideChangePasswordPresenterFactory create(
      PresentationModule module, Provider<CommonInteractor> commonInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<Validator> validatorProvider) {
    return new PresentationModule_ProvideChangePasswordPresenterFactory(module, commonInteractorProvider, accountInteractorProvider, validatorProvider);
  }

  /**
   * Static so that code holding resolved dependencies can call the module without providers. The
   * null check still wraps the module result.
   */
  public static ChangePasswordContract.Presenter provideChangePasswordPresenter(
      PresentationModule instance, CommonInteractor commonInteractor,
      AccountInteractor accountInteractor, Validator validator) {
    return Preconditions.checkNotNullFromProvides(instance.provideChangePasswordPresenter(commonInteractor, accountInteractor, validator));
  }
}
