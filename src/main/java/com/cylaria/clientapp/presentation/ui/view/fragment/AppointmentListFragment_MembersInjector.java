/*
 * Supplies an AppointmentListFragment with its presenter after construction. The stored Provider
 * is queried on every injectMembers call, and the result goes to injectPresenter, a single static
 * write that callers can also use directly to set a presenter by hand.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.presentation.presenter.contract.AppointmentListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentListFragment_MembersInjector
    implements MembersInjector<AppointmentListFragment> {
  private final Provider<AppointmentListContract.Presenter> presenterProvider;

  public AppointmentListFragment_MembersInjector(
      Provider<AppointmentListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppointmentListFragment> create(
      Provider<AppointmentListContract.Presenter> presenterProvider) {
    return new AppointmentListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppointmentListFragment instance) {
    // get runs before the field write, so a null instance fails only inside injectPresenter, with
    // a NullPointerException, after the provider has already been asked.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AppointmentListFragment instance, AppointmentListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
