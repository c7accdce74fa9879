/*
 * Defines the MVP contract for a quiz list screen. The view is given a ready-made ViewPojo and can
 * open a single quiz by id, open the full quiz list, or clear a counter. The presenter reloads
 * data through onRefresh and handles clicks on QuizViewHolder rows. ItemPojo.fromQuiz turns each
 * Quiz into display strings, and ViewPojo builds its count title once, when it is constructed.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.chat.data.broadcast.NotifyUpdateListener
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.model.Quiz
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.ui.holder.QuizViewHolder
import com.cylaria.clientapp.util.extensions.defaultLocale
import com.cylaria.utils.DateHelper
import com.cylaria.utils.StringsHelper

interface QuizListContract {
    interface View : MvpView {

        fun showViewData(viewData: ViewPojo)

        fun showQuizView(quizId: Int)

        fun showQuizListActivity()

        fun clearCounter(listener: NotifyUpdateListener?)
    }

    interface Presenter : MvpPresenter<View>, OnClickListener<QuizViewHolder> {
        fun onRefresh()
    }

    data class ViewPojo(
        val countQuizzes: Int,
        val lastQuizDate: String,
        val items: List<ItemPojo>
    ) {
        val countQuizzesTitle: String

        /**
         * Reads a string resource through the application instance, so the application must exist
         * before any ViewPojo is built. The title is the number, a space, then the lowercased
         * pluralised label.
         */
        init {
            val quizLabel = CylaRiaApplication.getInstance().resources.getString(R.string.quiz)
            val quizTitle = StringsHelper.pluralisation(quizLabel, countQuizzes)
            countQuizzesTitle = countQuizzes.toString() + " " + quizTitle.lowercase()
        }
    }

    data class ItemPojo(
        val startDate: String,
        val name: String,
        val assign: String,
        val status: String,
        val deadline: String,
        val quizId: Int
    ) {
        companion object {
            /**
             * startDate joins the date and time of dateBegin with ", ", while deadline keeps only
             * the date of dateEnd and drops its time.
             */
            fun fromQuiz(quiz: Quiz): ItemPojo {
                return ItemPojo(
                    startDate = String.format(
                        defaultLocale,
                        "%s, %s",
                        DateHelper.getDateString(quiz.dateBegin),
                        DateHelper.getTimeString(quiz.dateBegin)
                    ),
                    name = quiz.name,
                    assign = quiz.staff,
                    status = getStatusFriendlyName(quiz.status),
                    deadline = String.format(
                        defaultLocale,
                        "%s",
                        DateHelper.getDateString(quiz.dateEnd)
                    ),
                    quizId = quiz.id
                )
            }

            /**
             * The when has no else branch, so adding a Quiz.Status value requires a branch here.
             * NONE maps to an empty label.
             */
            private fun getStatusFriendlyName(status: Quiz.Status) = when (status) {
                Quiz.Status.CREATED -> "Создан"
                Quiz.Status.APPOINTED -> "Назначен"
                Quiz.Status.FILLED -> "Заполнен"
                Quiz.Status.VERIFIED -> "Проверен"
                Quiz.Status.OVERDUE -> "Просрочен"

                Quiz.Status.NONE -> ""
            }
        }
    }
}
