/*
 * Builds QuizQuestionListPresenter instances for Dagger from a CommonInteractor provider and a
 * QuizInteractor provider, both fixed at construction.
 */
package com.cylaria.clientapp.presentation.presenter;

import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.QuizInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizQuestionListPresenter_Factory implements Factory<QuizQuestionListPresenter> {
  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<QuizInteractor> quizInteractorProvider;

  public QuizQuestionListPresenter_Factory(Provider<CommonInteractor> commonInteractorProvider,
      Provider<QuizInteractor> quizInteractorProvider) {
    this.commonInteractorProvider = commonInteractorProvider;
    this.quizInteractorProvider = quizInteractorProvider;
  }

  /**
   * A new presenter comes back on every call, since no instance is cached here. The interactors
   * are fetched in constructor order, common first.
   */
  @Override
  public QuizQuestionListPresenter get() {
    return newInstance(commonInteractorProvider.get(), quizInteractorProvider.get());
  }

  /**
   * Static entry point that wraps the two providers without calling them, so nothing is resolved
   * until get() runs.
   */
  public static QuizQuestionListPresenter_Factory create(
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<QuizInteractor> quizInteractorProvider) {
    return new QuizQuestionListPresenter_Factory(commonInteractorProvider, quizInteractorProvider);
  }

  public static QuizQuestionListPresenter newInstance(CommonInteractor commonInteractor,
      QuizInteractor quizInteractor) {
    return new QuizQuestionListPresenter(commonInteractor, quizInteractor);
  }
}
