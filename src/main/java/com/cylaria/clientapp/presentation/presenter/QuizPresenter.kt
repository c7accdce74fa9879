/*
 * Backs the screen for a single quiz. The quiz id arrives in the resume arguments, and then the
 * quiz and its filtered indicators are loaded into one view model and shown. Tapping an indicator
 * that has a blank opens its question. Ending the quiz or closing it returns to the list. Back is
 * intercepted by a confirm dialog that routes to one of those two actions.
 */
package com.cylaria.clientapp.presentation.presenter

import android.content.DialogInterface

import com.cylaria.clientapp.R
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.domain.QuizInteractor
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.contract.QuizContract
import com.cylaria.clientapp.presentation.ui.dialog.ConfirmDialogListener
import com.cylaria.clientapp.presentation.ui.dialog.ConfirmDialogViewData
import com.cylaria.clientapp.presentation.ui.holder.QuizIndicatorViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class QuizPresenter @Inject constructor(
    commonInteractor: CommonInteractor,
    private val quizInteractor: QuizInteractor
) : BasePresenter<QuizContract.View>(commonInteractor), QuizContract.Presenter {
    /**
     * This is set only in resume. Until arguments arrive it stays 0, and setIndicatorList and
     * onEndQuizClick would use that value.
     */
    private var quizId: Int = 0
    /**
     * Replaced by a fresh view model built from each loaded quiz, which then receives its
     * indicators.
     */
    private var viewData: QuizContract.ViewPojo = QuizContract.ViewPojo()

    override fun resume(view: QuizContract.View, args: BaseArgument?, state: BaseState?) {
        super.resume(view, args, state)
        (args as QuizContract.ArgsPojo?)
            ?.let {
                this.quizId = it.quizId

                // load viewData
                setIndicatorList()
            }
    }

    private fun setIndicatorList() {
        compositeDisposable.add(
            quizInteractor.find(quizId)
                .flatMapSingle {
                    // This assignment runs on the io thread before the indicators are fetched, so
                    // the success callback adds the indicators to the model for this quiz.
                    this.viewData = QuizContract.ViewPojo(it)
                    quizInteractor.getFilteredIndicators()
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        this.viewData.setIndicators(it)
                        view?.showViewData(viewData)
                    },
                    ::processException
                )
        )
    }

    override fun onClick(item: QuizIndicatorViewHolder) {
        // Indicators without a blank ignore the tap. Otherwise the blank id, the indicator id and
        // the apiId go to the question screen.
        item.itemPojo.quizIndicator.blank?.let {
            view?.showQuestionView(
                it.id,
                item.itemPojo.quizIndicator.id,
                item.itemPojo.quizIndicator.apiId
            )
        }
    }

    override fun onEndQuizClick() {
        // Progress is not hidden here. On success the view moves to the list instead.
        view?.showProgress()
        compositeDisposable.add(
            quizInteractor.endQuiz(quizId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { view?.showQuizListView() },
                    ::processException
                )
        )
    }

    override fun onCloseClick() {
        view?.showQuizListView()
    }

    /**
     * Returning true consumes the back press. The dialog's buttons choose between ending the quiz
     * and closing it without ending.
     */
    override fun onBackClick(): Boolean {
        val data = ConfirmDialogViewData()
        data.title = R.string.dialog_close_quiz_accept_title
        data.positiveBtnTitle = R.string.OK
        data.negativeBtnTitle = R.string.cancel
        data.listener = object : ConfirmDialogListener {
            // Both buttons dismiss the dialog before acting, so it is gone before navigation or
            // the end request starts.
            override fun onConfirm(dialogInterface: DialogInterface) {
                dialogInterface.dismiss()
                onEndQuizClick()
            }

            override fun onCancel(dialogInterface: DialogInterface) {
                dialogInterface.dismiss()
                onCloseClick()
            }
        }
        view?.showConfirmDialog(data)
        return true
    }

    companion object {
        const val TAG = "QuizPresenter"
    }
}
