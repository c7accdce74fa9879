/*
 * Defines the quiz screen's MVP contract: the presenter handles indicator row clicks and back,
 * close and end actions, and the View shows a ViewPojo, opens a question by blank, indicator and
 * API ids, or returns to the quiz list. setIndicators turns indicators into ItemPojo rows, and
 * each row works out once, at construction, whether any of its questions has an answer.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.clientapp.data.model.Quiz
import com.cylaria.clientapp.data.model.QuizIndicator
import com.cylaria.clientapp.data.model.QuizQuestion
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.ui.holder.QuizIndicatorViewHolder

interface QuizContract {
    interface View : MvpView {
        fun showViewData(viewData: ViewPojo)
        fun showQuestionView(blankId: Int, indicatorId: Int, apiId: Int)
        fun showQuizListView()
    }

    interface Presenter : MvpPresenter<View>, OnClickListener<QuizIndicatorViewHolder> {
        fun onBackClick(): Boolean
        fun onCloseClick()
        fun onEndQuizClick()
    }

    class ViewPojo(var quiz: Quiz? = null) {
        var items: List<ItemPojo> = emptyList()

        /**
         * Replaces items; three indicators give rowNumbers 1, 2, 3 with titleVisibility true only
         * on the first, and a missing blank or title becomes "".
         */
        fun setIndicators(indicators: List<QuizIndicator>){
            items = indicators.mapIndexed { index, indicator -> ItemPojo(index + 1, indicator.blank?.title ?: "",indicator, index == 0) }
        }
    }


    class ItemPojo(var rowNumber: Int, var title: String, var quizIndicator: QuizIndicator, var titleVisibility: Boolean = false) {
        var name: String = quizIndicator.name
        var replied: Boolean = false

        init {
            // The flag is set once any question is answered
            quizIndicator.questions.forEach {
                // As an expression without else, this when compiles only while it covers every
                // result subtype; blank strings and empty ref lists count as unanswered, any
                // double counts as answered.
                replied = replied || when (val result = it.result) {
                    is QuizQuestion.QuestionResult.EmptyResult -> false
                    is QuizQuestion.QuestionResult.StringResult -> result.string.isNotBlank()
                    is QuizQuestion.QuestionResult.DoubleResult -> true
                    is QuizQuestion.QuestionResult.RefResult -> true
                    is QuizQuestion.QuestionResult.RefArrayResult -> result.list.isNotEmpty()
                }
            }
        }
    }

    class ArgsPojo(var quizId: Int) : BaseArgument
}
