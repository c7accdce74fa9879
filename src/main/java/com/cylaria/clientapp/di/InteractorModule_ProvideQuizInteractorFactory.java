/*
 * Supplies a QuizInteractor by resolving a Session, Utils and a QuizRepository and handing them to
 * InteractorModule.provideQuizInteractor. The constructor or create() stores the module and three
 * providers. get() resolves them in that order and delegates to the static provideQuizInteractor,
 * which rejects a null result.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.repository.QuizRepository;
import com.cylaria.clientapp.domain.QuizInteractor;
import com.cylaria.utils.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideQuizInteractorFactory implements Factory<QuizInteractor> {
  private final InteractorModule module;

  private final Provider<Session> sessionProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<QuizRepository> quizRepositoryProvider;

  public InteractorModule_ProvideQuizInteractorFactory(InteractorModule module,
      Provider<Session> sessionProvider, Provider<Utils> utilsProvider,
      Provider<QuizRepository> quizRepositoryProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.utilsProvider = utilsProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  @Override
  public QuizInteractor get() {
    return provideQuizInteractor(module, sessionProvider.get(), utilsProvider.get(), quizRepositoryProvider.get());
  }

  public static InteractorModule_ProvideQuizInteractorFactory create(InteractorModule module,
      Provider<Session> sessionProvider, Provider<Utils> utilsProvider,
      Provider<QuizRepository> quizRepositoryProvider) {
    return new InteractorModule_ProvideQuizInteractorFactory(module, sessionProvider, utilsProvider, quizRepositoryProvider);
  }

  /**
   * Throws NullPointerException when the module yields null.
   */
  public static QuizInteractor provideQuizInteractor(InteractorModule module, Session session,
      Utils utils, QuizRepository quizRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideQuizInteractor(session, utils, quizRepository));
  }
}
