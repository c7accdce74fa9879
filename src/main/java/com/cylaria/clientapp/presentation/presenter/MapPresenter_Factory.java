package com.cylaria.clientapp.presentation.presenter;

import com.cylaria.clientapp.domain.CommonInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MapPresenter objects: a single CommonInteractor provider is stored, and each get()
 * resolves it and passes the value through newInstance to a new presenter.
 */
public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final Provider<CommonInteractor> commonInteractorProvider;

  public MapPresenter_Factory(Provider<CommonInteractor> commonInteractorProvider) {
    this.commonInteractorProvider = commonInteractorProvider;
  }

  @Override
  public MapPresenter get() {
    // The interactor is requested anew for every presenter built.
    return newInstance(commonInteractorProvider.get());
  }

  public static MapPresenter_Factory create(Provider<CommonInteractor> commonInteractorProvider) {
    return new MapPresenter_Factory(commonInteractorProvider);
  }

  public static MapPresenter newInstance(CommonInteractor commonInteractor) {
    return new MapPresenter(commonInteractor);
  }
}
