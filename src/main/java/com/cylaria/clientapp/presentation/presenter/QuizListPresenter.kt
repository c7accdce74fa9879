/*
 * Drives the quiz list screen: on each resume it reloads the patient's quizzes and gives the view
 * a deferred action that marks them as seen. Loading runs off the main thread. It sorts the
 * quizzes and folds them into one view model holding the count, a summary date and one row per
 * quiz. Tapping a row fetches blanks and then attachments before the quiz opens. Every
 * subscription goes into the inherited compositeDisposable.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.clientapp.Session
import com.cylaria.clientapp.data.model.Quiz
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.domain.QuizInteractor
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.contract.QuizListContract
import com.cylaria.clientapp.presentation.ui.holder.QuizViewHolder
import com.cylaria.utils.DateHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class QuizListPresenter @Inject constructor(
    commonInteractor: CommonInteractor,
    private val session: Session,
    private val quizInteractor: QuizInteractor
) : BasePresenter<QuizListContract.View>(commonInteractor), QuizListContract.Presenter {
    override fun resume(view: QuizListContract.View, args: BaseArgument?, state: BaseState?) {
        super.resume(view, args, state)

        refresh()

        // The seen-marking request is not sent here. The view decides when to invoke the lambda,
        // so the counter resets only when it does.
        clearCounter()
    }

    private fun clearCounter() {
        view?.clearCounter {
            // This chain subscribes on the io scheduler without observeOn, so its error callback
            // runs off the main thread.
            compositeDisposable.add(
                quizInteractor.quizSeen(session.account.patient.id)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {},
                        { e ->
                            processException(e)
                        }
                    )
            )
        }
    }

    override fun onClick(item: QuizViewHolder) {
        // Progress is hidden only after both fetches succeed.
        view?.showProgress()
        compositeDisposable.add(
            quizInteractor.fetchBlanks(item.itemPojo.quizId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Attachments are requested only after the blanks succeed. A failure in
                        // either request stops the chain before showQuizView is called.
                        compositeDisposable.add(
                            quizInteractor.fetchAttachments()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    {
                                        view?.showQuizView(item.itemPojo.quizId)
                                        view?.hideProgress()
                                    },
                                    { e ->
                                        processException(e)
                                    }
                                )
                        )
                    },
                    { e ->
                        processException(e)
                    }
                )
        )
    }

    override fun onRefresh() {
        refresh()
    }

    private fun refresh() {
        view?.showProgress()
        // subscribeOn covers the whole chain, so loading, sorting and mapping all run on the io
        // scheduler. Only the callbacks return to the main thread.
        compositeDisposable.add(
            quizInteractor.loadAll(session.account.patient)
                .map {
                    quizInteractor.sort(it)
                }
                .map {
                    // The count, the summary date and the rows all come from the sorted list, so
                    // row order follows quizInteractor.sort.
                    QuizListContract.ViewPojo(
                        it.size,
                        getLastQuizDate(it),
                        it.map { QuizListContract.ItemPojo.fromQuiz(it) }
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { viewPojo ->
                        view?.hideProgress()
                        view?.showViewData(viewPojo)
                    },
                    { e ->
                        view?.hideProgress()
                        processException(e)
                    }
                )
        )
    }

    // Begin date of the quiz with the latest end date, or an empty string
    private fun getLastQuizDate(quizzes: List<Quiz>): String {
        // The first quiz seeds the search. Each later quiz replaces it only when its dateEnd is
        // strictly greater. With dateEnd values 3, 7, 7 the second quiz wins, because ties keep
        // the earlier one.
        var last: Quiz? = null
        val iterator = quizzes.iterator()
        if (iterator.hasNext()) last = iterator.next()
        if (last != null) {
            var lastDate = last.dateEnd
            while (iterator.hasNext()) {
                val quiz = iterator.next()
                val date = quiz.dateEnd
                if (lastDate < date) {
                    last = quiz
                    lastDate = date
                }
            }
        }
        // An empty list leaves last null and falls through to the final return. A null from
        // getDateString also yields an empty string.
        last?.let { quiz ->
            return DateHelper.getDateString(quiz.dateBegin) ?: ""
        }
        return ""
    }

    companion object {
        const val TAG = "QuizListPresenter"
    }
}
