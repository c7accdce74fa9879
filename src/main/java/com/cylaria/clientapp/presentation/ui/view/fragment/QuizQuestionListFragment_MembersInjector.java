/*
 * Supplies a QuizQuestionListFragment with its presenter. The provider is kept in a final field,
 * and each injectMembers call fetches a presenter from it and assigns it through the static
 * injectPresenter, overwriting whatever presenter the fragment held before.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment;

import com.cylaria.clientapp.presentation.presenter.contract.QuizQuestionListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizQuestionListFragment_MembersInjector implements MembersInjector<QuizQuestionListFragment> {
  private final Provider<QuizQuestionListContract.Presenter> presenterProvider;

  /**
   * The provider is stored without a null check, so a null one fails only later, inside
   * injectMembers.
   */
  public QuizQuestionListFragment_MembersInjector(
      Provider<QuizQuestionListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuizQuestionListFragment> create(
      Provider<QuizQuestionListContract.Presenter> presenterProvider) {
    return new QuizQuestionListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuizQuestionListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(QuizQuestionListFragment instance,
      QuizQuestionListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
