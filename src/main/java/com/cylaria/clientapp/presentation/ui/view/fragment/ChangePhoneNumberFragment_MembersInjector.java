/*
 * Gives a ChangePhoneNumberFragment its ChangePhoneNumberContract presenter. create and the
 * constructor only keep the Provider, and injectMembers resolves it on demand. Both paths end in
 * injectPresenter, which performs a plain field assignment.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.presentation.presenter.contract.ChangePhoneNumberContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePhoneNumberFragment_MembersInjector
    implements MembersInjector<ChangePhoneNumberFragment> {
  private final Provider<ChangePhoneNumberContract.Presenter> presenterProvider;

  public ChangePhoneNumberFragment_MembersInjector(
      Provider<ChangePhoneNumberContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePhoneNumberFragment> create(
      Provider<ChangePhoneNumberContract.Presenter> presenterProvider) {
    return new ChangePhoneNumberFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePhoneNumberFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ChangePhoneNumberFragment instance, ChangePhoneNumberContract.Presenter presenter) {
    // Neither argument is checked: a null presenter is stored as is, while a null instance throws
    // NullPointerException.
    instance.presenter = presenter;
  }
}
