package com.cylaria.clientapp.presentation.presenter;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.QuizInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds QuizListPresenter objects from providers of CommonInteractor, Session and QuizInteractor.
 * The constructor and create only keep the providers. Each get() resolves every provider once, in
 * that order, and passes the values through newInstance, so a new presenter is made on every call.
 */
public final class QuizListPresenter_Factory implements Factory<QuizListPresenter> {
  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<QuizInteractor> quizInteractorProvider;

  public QuizListPresenter_Factory(Provider<CommonInteractor> commonInteractorProvider,
      Provider<Session> sessionProvider,
      Provider<QuizInteractor> quizInteractorProvider) {
    this.commonInteractorProvider = commonInteractorProvider;
    this.sessionProvider = sessionProvider;
    this.quizInteractorProvider = quizInteractorProvider;
  }

  @Override
  public QuizListPresenter get() {
    // Here the session sits between the two interactors, so the order common interactor, session,
    // quiz interactor must stay aligned with the constructor.
    return newInstance(commonInteractorProvider.get(), sessionProvider.get(), quizInteractorProvider.get());
  }

  /**
   * Static entry point that is the same as calling the constructor.
   */
  public static QuizListPresenter_Factory create(
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<Session> sessionProvider,
      Provider<QuizInteractor> quizInteractorProvider) {
    return new QuizListPresenter_Factory(commonInteractorProvider, sessionProvider, quizInteractorProvider);
  }

  /**
   * Direct construction from resolved dependencies, for callers that hold them already.
   */
  public static QuizListPresenter newInstance(CommonInteractor commonInteractor, Session session, QuizInteractor quizInteractor) {
    return new QuizListPresenter(commonInteractor, session, quizInteractor);
  }
}
