/*
 * Assigns an AboutContract presenter to an existing AboutFragment. The injector keeps one
 * Provider, and each injectMembers call asks it for a presenter and passes that to the static
 * injectPresenter, which writes the field directly.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.presentation.presenter.contract.AboutContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<AboutContract.Presenter> presenterProvider;

  public AboutFragment_MembersInjector(Provider<AboutContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<AboutContract.Presenter> presenterProvider) {
    return new AboutFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AboutFragment instance, AboutContract.Presenter presenter) {
    // Writes the field from outside the class, so presenter in AboutFragment cannot be private.
    instance.presenter = presenter;
  }
}
