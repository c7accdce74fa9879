/*
 * Fills the presenter field of an already constructed AboutAppFragment through Dagger's
 * MembersInjector interface. create builds the injector around one Provider, each injectMembers
 * call takes one presenter from it, and the static injectPresenter lets a caller set the field
 * directly without a provider.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.presentation.presenter.contract.AboutAppContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutAppFragment_MembersInjector implements MembersInjector<AboutAppFragment> {
  private final Provider<AboutAppContract.Presenter> presenterProvider;

  public AboutAppFragment_MembersInjector(Provider<AboutAppContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutAppFragment> create(
      Provider<AboutAppContract.Presenter> presenterProvider) {
    return new AboutAppFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AboutAppFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AboutAppFragment instance, AboutAppContract.Presenter presenter) {
    // The field is written from another class, so presenter in AboutAppFragment cannot be private.
    instance.presenter = presenter;
  }
}
