/*
 * Binds the three quiz presenter contracts to their concrete presenters for QuizComponent. Each
 * provider is marked QuizScope, so a presenter is built once per QuizComponent instance and reused
 * by every fragment that instance injects. The interactors and Session they take are resolved from
 * the enclosing graph, not from this module.
 */
package com.cylaria.clientapp.di

import com.cylaria.clientapp.Session
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.domain.QuizInteractor
import com.cylaria.clientapp.presentation.presenter.QuizListPresenter
import com.cylaria.clientapp.presentation.presenter.QuizPresenter
import com.cylaria.clientapp.presentation.presenter.QuizQuestionListPresenter
import com.cylaria.clientapp.presentation.presenter.contract.QuizContract
import com.cylaria.clientapp.presentation.presenter.contract.QuizListContract
import com.cylaria.clientapp.presentation.presenter.contract.QuizQuestionListContract

import dagger.Module
import dagger.Provides

@Module
open class QuizModule {
    @QuizScope
    @Provides
    fun provideQuizPresenter(
        commonInteractor: CommonInteractor,
        quizInteractor: QuizInteractor,
    ): QuizContract.Presenter = QuizPresenter(
        commonInteractor = commonInteractor,
        quizInteractor = quizInteractor
    )

    /**
     * Of the three presenters, only the list presenter also receives Session alongside the two
     * interactors.
     */
    @QuizScope
    @Provides
    fun provideQuizListPresenter(
        commonInteractor: CommonInteractor,
        session: Session,
        quizInteractor: QuizInteractor
    ): QuizListContract.Presenter = QuizListPresenter(
        commonInteractor = commonInteractor,
        session = session,
        quizInteractor = quizInteractor)

    /**
     * Callers request the QuizQuestionListContract.Presenter interface; QuizQuestionListPresenter
     * itself is not a binding key.
     */
    @QuizScope
    @Provides
    fun provideQuizQuestionListContractPresenter(
        commonInteractor: CommonInteractor,
        quizInteractor: QuizInteractor
    ): QuizQuestionListContract.Presenter = QuizQuestionListPresenter(
        commonInteractor = commonInteractor,
        quizInteractor = quizInteractor
    )
}
