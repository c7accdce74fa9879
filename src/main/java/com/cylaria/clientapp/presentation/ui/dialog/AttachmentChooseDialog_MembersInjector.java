/*
 * Sets the presenter field of an AttachmentChooseDialog from a Provider. The instance method draws
 * one presenter per call, while the static injectPresenter assigns a presenter the caller already
 * holds.
 */
package com.cylaria.clientapp.presentation.ui.dialog;

import com.cylaria.clientapp.presentation.presenter.contract.AttachmentChooseDialogContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachmentChooseDialog_MembersInjector implements MembersInjector<AttachmentChooseDialog> {
  private final Provider<AttachmentChooseDialogContract.Presenter> presenterProvider;

  public AttachmentChooseDialog_MembersInjector(
      Provider<AttachmentChooseDialogContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttachmentChooseDialog> create(
      Provider<AttachmentChooseDialogContract.Presenter> presenterProvider) {
    return new AttachmentChooseDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AttachmentChooseDialog instance) {
    // get() is called on each injection, so whether two dialogs share one presenter depends on
    // what the provider returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AttachmentChooseDialog instance,
      AttachmentChooseDialogContract.Presenter presenter) {
    instance.presenterContract = presenter;
  }
}
