/*
 * Builds QuizInteractor objects for Dagger from three providers: session, Utils and quiz
 * repository. get resolves them again on each call and passes them by position to newInstance,
 * which calls the constructor; create is the static way to build the factory.
 */
package com.cylaria.clientapp.domain;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.repository.QuizRepository;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizInteractor_Factory implements Factory<QuizInteractor> {
  private final Provider<Session> sessionProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<QuizRepository> quizRepositoryProvider;

  public QuizInteractor_Factory(
      Provider<Session> sessionProvider,
      Provider<Utils> utilsProvider,
      Provider<QuizRepository> quizRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.utilsProvider = utilsProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  @Override
  public QuizInteractor get() {
    // The order must stay session, Utils, repository to match the constructor; each call returns a
    // new interactor.
    return newInstance(
        sessionProvider.get(), utilsProvider.get(), quizRepositoryProvider.get());
  }

  public static QuizInteractor_Factory create(
      Provider<Session> sessionProvider,
      Provider<Utils> utilsProvider,
      Provider<QuizRepository> quizRepositoryProvider) {
    return new QuizInteractor_Factory(
        sessionProvider, utilsProvider, quizRepositoryProvider);
  }

  public static QuizInteractor newInstance(
      Session session, Utils utils, QuizRepository quizRepository) {
    // Hands the values straight to the constructor without checks.
    return new QuizInteractor(session, utils, quizRepository);
  }
}
