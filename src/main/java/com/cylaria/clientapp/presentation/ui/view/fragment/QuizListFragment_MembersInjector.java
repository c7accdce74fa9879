/*
 * Sets a QuizListFragment's presenter from a stored provider. create is a static factory
 * equivalent to the constructor, and injectMembers delegates to the static setter.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.presentation.presenter.contract.QuizListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizListFragment_MembersInjector implements MembersInjector<QuizListFragment> {
  private final Provider<QuizListContract.Presenter> presenterProvider;

  public QuizListFragment_MembersInjector(Provider<QuizListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuizListFragment> create(
      Provider<QuizListContract.Presenter> presenterProvider) {
    return new QuizListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuizListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(QuizListFragment instance,
      QuizListContract.Presenter presenter) {
    // Writes the field directly, so QuizListFragment must keep presenter non-private and reachable
    // from this package for this assignment to compile.
    instance.presenter = presenter;
  }
}
