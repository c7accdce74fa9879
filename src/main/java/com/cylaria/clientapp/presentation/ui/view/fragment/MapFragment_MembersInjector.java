/*
 * Assigns a MapContract presenter to an existing MapFragment. The stored Provider is resolved on
 * each injectMembers call, and the value goes through the static injectPresenter, which callers
 * can also use to set the field directly.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.presentation.presenter.contract.MapContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<MapContract.Presenter> presenterProvider;

  public MapFragment_MembersInjector(Provider<MapContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<MapContract.Presenter> presenterProvider) {
    return new MapFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MapFragment instance, MapContract.Presenter presenter) {
    // The fragment's presenter field must be reachable from this class for this write to compile.
    instance.presenter = presenter;
  }
}
