/*
 * Builds QuizPresenter instances for Dagger, drawing a CommonInteractor and a QuizInteractor from
 * their providers.
 */
package com.cylaria.clientapp.presentation.presenter;

import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.QuizInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizPresenter_Factory implements Factory<QuizPresenter> {
  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<QuizInteractor> quizInteractorProvider;

  public QuizPresenter_Factory(Provider<CommonInteractor> commonInteractorProvider,
      Provider<QuizInteractor> quizInteractorProvider) {
    this.commonInteractorProvider = commonInteractorProvider;
    this.quizInteractorProvider = quizInteractorProvider;
  }

  /**
   * Each call asks both providers again and returns a new presenter. Whether the interactors are
   * shared depends on how those providers are scoped.
   */
  @Override
  public QuizPresenter get() {
    return newInstance(commonInteractorProvider.get(), quizInteractorProvider.get());
  }

  public static QuizPresenter_Factory create(
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<QuizInteractor> quizInteractorProvider) {
    return new QuizPresenter_Factory(commonInteractorProvider, quizInteractorProvider);
  }

  /**
   * Lets callers that already hold the interactors build a presenter directly, with no provider
   * lookup; get() also goes through here.
   */
  public static QuizPresenter newInstance(CommonInteractor commonInteractor,
      QuizInteractor quizInteractor) {
    return new QuizPresenter(commonInteractor, quizInteractor);
  }
}
