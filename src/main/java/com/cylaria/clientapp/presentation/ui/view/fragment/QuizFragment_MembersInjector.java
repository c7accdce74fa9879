/*
 * Fills the presenter field of a QuizFragment from the provider passed in at construction. This
 * happens through injectMembers, or by calling the static injectPresenter directly with a
 * presenter already in hand.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.presentation.presenter.contract.QuizContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizFragment_MembersInjector implements MembersInjector<QuizFragment> {
  private final Provider<QuizContract.Presenter> presenterProvider;

  public QuizFragment_MembersInjector(Provider<QuizContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuizFragment> create(
      Provider<QuizContract.Presenter> presenterProvider) {
    return new QuizFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuizFragment instance) {
    // Each call asks the provider again, so injecting twice reassigns the field with whatever the
    // provider returns then.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(QuizFragment instance, QuizContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
