package com.cylaria.clientapp.presentation.presenter;

import com.cylaria.clientapp.domain.AccountInteractor;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.Validator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ChangePasswordPresenter objects from providers of CommonInteractor, AccountInteractor and
 * Validator. Construction only keeps the providers. get() resolves all three in order and passes
 * them to newInstance, so every call yields a new presenter with freshly requested dependencies.
 */
public final class ChangePasswordPresenter_Factory
    implements Factory<ChangePasswordPresenter> {
  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<Validator> validatorProvider;

  public ChangePasswordPresenter_Factory(
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<Validator> validatorProvider) {
    this.commonInteractorProvider = commonInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Each provider is called exactly once per presenter, in the order common interactor, account
    // interactor, validator, which matches the constructor's parameters.
    return newInstance(commonInteractorProvider.get(), accountInteractorProvider.get(), validatorProvider.get());
  }

  /**
   * This is the same as calling the constructor. It is the static entry point for building a
   * factory from providers.
   */
  public static ChangePasswordPresenter_Factory create(
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<Validator> validatorProvider) {
    return new ChangePasswordPresenter_Factory(commonInteractorProvider, accountInteractorProvider, validatorProvider);
  }

  /**
   * Builds a presenter directly from values that are already resolved, with no providers involved.
   */
  public static ChangePasswordPresenter newInstance(CommonInteractor commonInteractor, AccountInteractor accountInteractor, Validator validator) {
    return new ChangePasswordPresenter(commonInteractor, accountInteractor, validator);
  }
}
