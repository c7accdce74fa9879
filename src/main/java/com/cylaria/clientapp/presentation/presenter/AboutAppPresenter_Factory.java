/*
 * Builds AboutAppPresenter objects: the factory keeps one CommonInteractor provider, and each
 * get() takes an interactor from it and passes it through newInstance into the presenter
 * constructor.
 */
package com.cylaria.clientapp.presentation.presenter;

import com.cylaria.clientapp.domain.CommonInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutAppPresenter_Factory implements Factory<AboutAppPresenter> {
  private final Provider<CommonInteractor> commonInteractorProvider;

  public AboutAppPresenter_Factory(Provider<CommonInteractor> commonInteractorProvider) {
    this.commonInteractorProvider = commonInteractorProvider;
  }

  @Override
  public AboutAppPresenter get() {
    // The provider is only asked here, so the interactor is looked up anew on every request rather
    // than when the factory is built.
    return newInstance(commonInteractorProvider.get());
  }

  public static AboutAppPresenter_Factory create(
      Provider<CommonInteractor> commonInteractorProvider) {
    return new AboutAppPresenter_Factory(commonInteractorProvider);
  }

  public static AboutAppPresenter newInstance(CommonInteractor commonInteractor) {
    return new AboutAppPresenter(commonInteractor);
  }
}
