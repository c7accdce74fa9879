/*
 * Supplies the QuizQuestionListContract.Presenter by resolving a CommonInteractor and a
 * QuizInteractor and passing them to QuizModule.provideQuizQuestionListContractPresenter. The
 * public constructor and create take the same three arguments in the same order. Both only store
 * them, so nothing is resolved until get() runs.
 */
package com.cylaria.clientapp.di;

import com.cylaria.clientapp.domain.CommonInteractor;
import com.cylaria.clientapp.domain.QuizInteractor;
import com.cylaria.clientapp.presentation.presenter.contract.QuizQuestionListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuizModule_ProvideQuizQuestionListContractPresenterFactory implements Factory<QuizQuestionListContract.Presenter> {
  private final QuizModule module;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<QuizInteractor> quizInteractorProvider;

  public QuizModule_ProvideQuizQuestionListContractPresenterFactory(QuizModule module,
      Provider<CommonInteractor> commonInteractorProvider,
      Provider<QuizInteractor> quizInteractorProvider) {
    this.module = module;
    this.commonInteractorProvider = commonInteractorProvider;
    this.quizInteractorProvider = quizInteractorProvider;
  }

  @Override
  public QuizQuestionListContract.Presenter get() {
    // commonInteractor is resolved first, matching the module method's parameter order, so its
    // provider always runs before the quiz interactor's.
    return provideQuizQuestionListContractPresenter(module, commonInteractorProvider.get(), quizInteractorProvider.get());
  }

  public static QuizModule_ProvideQuizQuestionListContractPresenterFactory create(
      QuizModule module, Provider<CommonInteractor> commonInteractorProvider,
      Provider<QuizInteractor> quizInteractorProvider) {
    return new QuizModule_ProvideQuizQuestionListContractPresenterFactory(module, commonInteractorProvider, quizInteractorProvider);
  }

  public static QuizQuestionListContract.Presenter provideQuizQuestionListContractPresenter(
      QuizModule instance, CommonInteractor commonInteractor, QuizInteractor quizInteractor) {
    // The module's return value must be non-null; a null result raises a NullPointerException here
    // instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideQuizQuestionListContractPresenter(commonInteractor, quizInteractor));
  }
}
