/*
 * Produces a QuizContract.Presenter. get() obtains both interactors from their providers and
 * passes them to QuizModule.provideQuizPresenter, which builds the presenter. No Session is
 * involved here, unlike the quiz-list presenter. provideQuizPresenter can also be called directly
 * with ready objects and applies the same non-null check.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.QuizInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.QuizContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuizModule_ProvideQuizPresenterFactory implements Factory<QuizContract.Presenter> {
  private final QuizModule module;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<QuizInteractor> quizInteractorProvider;

  public QuizModule_ProvideQuizPresenterFactory(QuizModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<QuizInteractor> quizInteractorProvider) {
    this.module = module;
    this.commonInteractorProvider = commonInteractorProvider;
    this.quizInteractorProvider = quizInteractorProvider;
  }

  @Override
  public QuizContract.Presenter get() {
    // The module is called anew on every get(), so repeated calls can yield distinct presenters
    // unless the module hands back a shared one.
    return provideQuizPresenter(module, commonInteractorProvider.get(), quizInteractorProvider.get());
  }

  public static QuizModule_ProvideQuizPresenterFactory create(QuizModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<QuizInteractor> quizInteractorProvider) {
    return new QuizModule_ProvideQuizPresenterFactory(module, commonInteractorProvider, quizInteractorProvider);
  }

  public static QuizContract.Presenter provideQuizPresenter(QuizModule instance,
      CommonInteractor commonInteractor, QuizInteractor quizInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideQuizPresenter(commonInteractor, quizInteractor));
  }
}
