/*
 * Creates the quiz-list presenter. get() resolves a CommonInteractor, a Session and a
 * QuizInteractor from their providers and hands them to QuizModule.provideQuizListPresenter. The
 * static create method and the public constructor both just store the same four arguments. The
 * static provide method lets a caller that already holds the three objects skip the providers. A
 * null presenter from the module becomes an exception rather than a return value.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.QuizInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.QuizListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuizModule_ProvideQuizListPresenterFactory implements Factory<QuizListContract.Presenter> {
  private final QuizModule module;

  /**
   * The providers are stored rather than their values, so each dependency is resolved only when
   * get() runs, and again on every call.
   */
  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<QuizInteractor> quizInteractorProvider;

  public QuizModule_ProvideQuizListPresenterFactory(QuizModule module,
      Provider<CommonInteractor> commonInteractorProvider, Provider<Session> sessionProvider,
      Provider<QuizInteractor> quizInteractorProvider) {
    this.module = module;
    this.commonInteractorProvider = commonInteractorProvider;
    this.sessionProvider = sessionProvider;
    this.quizInteractorProvider = quizInteractorProvider;
  }

  @Override
  public QuizListContract.Presenter get() {
    // Arguments are evaluated left to right, so the providers run in the listed order; if any of
    // them throws, the module is never called.
    return provideQuizListPresenter(module, commonInteractorProvider.get(), sessionProvider.get(), quizInteractorProvider.get());
  }

  public static QuizModule_ProvideQuizListPresenterFactory create(QuizModule module,
      Provider<CommonInteractor> commonInteractorProvider, Provider<Session> sessionProvider,
      Provider<QuizInteractor> quizInteractorProvider) {
    return new QuizModule_ProvideQuizListPresenterFactory(module, commonInteractorProvider, sessionProvider, quizInteractorProvider);
  }

  public static QuizListContract.Presenter provideQuizListPresenter(QuizModule instance,
      CommonInteractor commonInteractor, Session session, QuizInteractor quizInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideQuizListPresenter(commonInteractor, session, quizInteractor));
  }
}
