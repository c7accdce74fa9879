/*
 * Drives a quiz screen that shows one indicator's questions and attachments and moves between the
 * quiz's indicators. resume copies the arguments into fields, and fillQuestion then chains three
 * steps that each write into the shared viewData: the indicator's name, its position, then its
 * sorted questions and attachments. The chain runs on the io scheduler and hands viewData to the
 * view on the main thread. Every navigation, end and back handler first persists the current
 * answers through saveValues, then loads another indicator, ends the quiz or does nothing more.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.clientapp.attach.AttachmentsAdapter
import com.cylaria.clientapp.data.model.QuizIndicator
import com.cylaria.clientapp.data.model.QuizQuestion
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.domain.QuizInteractor
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.contract.QuizQuestionListContract
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class QuizQuestionListPresenter @Inject constructor(
        commonInteractor: CommonInteractor,
        private val quizInteractor: QuizInteractor
) : BasePresenter<QuizQuestionListContract.View>(commonInteractor), QuizQuestionListContract.Presenter {

    companion object {

        const val TAG = "QuizPresenter"
    }

    private var quizId: Int = 0
    private var indicatorId = 0
    /**
     * Attachments are keyed by this API id, while questions and saved answers use indicatorId.
     */
    private var indicatorIdApi = 0
    /**
     * Replaced on every resume, filled by the fillQuestion chain and read back by saveValues when
     * answers are persisted.
     */
    private var viewData = QuizQuestionListContract.ViewPojo()

    /**
     * viewData is reset before the arguments are checked. Arguments that are not an ArgsPojo leave
     * an empty viewData and the previous ids, and nothing is loaded.
     */
    override fun resume(view: QuizQuestionListContract.View, args: BaseArgument?, state: BaseState?) {
        super.resume(view, args, state)

        viewData = QuizQuestionListContract.ViewPojo()
        val argsPojo = args as? QuizQuestionListContract.ArgsPojo ?: return

        viewData.isEnabled = argsPojo.isEnabled
        quizId = argsPojo.quizId
        indicatorId = argsPojo.indicatorId
        indicatorIdApi = argsPojo.indicatorIdApi

        fillQuestion()
    }

    /**
     * Passes the indicator through unchanged and records its name as the question text. An empty
     * Maybe sets nothing.
     */
    private fun getIndicatorName(maybe: Maybe<QuizIndicator>): Maybe<QuizIndicator> {
        return maybe.map {
            viewData.questionText = it.name
            viewData.indicator = it

            return@map (it)
        }
    }

    /**
     * The found indicator is ignored; metadata is fetched again by id. In RxJava 2 an empty Maybe
     * makes flatMapSingle fail with NoSuchElementException, which reaches processException. The
     * index becomes one-based, so index 0 is stored as 1.
     */
    private fun getIndicatorMetadata(maybe: Maybe<QuizIndicator>): Single<QuizInteractor.QuizIndicatorMetadata> {
        return maybe.flatMapSingle { quizInteractor.getCurrentIndicatorInfo(quizId, indicatorId) }.map {
            viewData.countIndicators = it.countIndicators
            viewData.indexIndicator = it.currentIndicatorIndex + 1

            return@map (it)
        }
    }

    /**
     * Questions are sorted by QuizQuestion's own ordering, then each is turned into its screen
     * model. Attachments are read synchronously inside map, so the read runs on the io thread.
     */
    private fun getIndicatorQuestions(single: Single<QuizInteractor.QuizIndicatorMetadata>): Single<Unit> {
        return single.flatMap { quizInteractor.findQuestions(quizId, indicatorId) }.map {
            viewData.questions = it.sorted().map { QuizQuestionListContract.QuestionFabric.get(it) }
            viewData.attachments = quizInteractor.getIndicatorAttachments(indicatorIdApi)

            return@map
        }
    }

    /**
     * Nesting sets the order of the steps: name, then metadata, then questions. Each call starts a
     * fresh subscription, and on success the whole viewData is pushed to the view.
     */
    private fun fillQuestion() {
        val compositSingle = getIndicatorQuestions(
                getIndicatorMetadata(
                        getIndicatorName(quizInteractor.findIndicator(quizId, indicatorId))
                )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(compositSingle.subscribe(
                { view?.displayViewData(viewData) },
                { processException(it) }
        ))
    }

    /**
     * Only dictionary and multi-combo-box questions save and then reload the screen, which
     * re-reads their stored values. Other question types return without doing anything.
     */
    override fun onClick(item: QuizQuestionListContract.Question) {
        val taskSingle = when (item) {
            is QuizQuestionListContract.QuestionOneFromDictionaryPojo,
            is QuizQuestionListContract.QuestionMultiComboBoxPojo -> saveValues()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            else -> return
        }

        compositeDisposable.add(
                taskSingle.subscribe(
                        { fillQuestion() },
                        { processException(it) }
                )
        )
    }

    /**
     * Answers are saved before switching. When getNextIndicator is empty, the Maybe completes
     * without a value, so resume is not called and the screen stays as it is.
     */
    override fun onNextClick() {
        val taskSingle = saveValues()
                .flatMapMaybe<QuizIndicator> { quizInteractor.getNextIndicator(quizId, indicatorId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(taskSingle.subscribe(
                { resume(it) },
                { processException(it) }
        ))
    }

    override fun onPreviousClick() {
        val taskSingle = saveValues()
                .flatMapMaybe { quizInteractor.getPreviousIndicator(quizId, indicatorId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(taskSingle.subscribe(
                { resume(it) },
                { processException(it) }
        ))
    }

    /**
     * Keeps quizId and isEnabled and swaps in the new indicator's ids. Runs the public resume,
     * which resets viewData and reloads. Nothing reloads if no view is attached.
     */
    private fun resume(quizIndicator: QuizIndicator) {
        val args = QuizQuestionListContract.ArgsPojo(quizId, quizIndicator.id, quizIndicator.apiId, viewData.isEnabled)

        (view as? BaseMvpFragment)?.setArg(args)
        view?.let { resume(it, args, null) }
    }

    /**
     * Progress is shown before saving. The quiz list opens only after both the save and endQuiz
     * complete.
     */
    override fun onEndClick() {
        view?.showProgress()

        val taskCompletable = saveValues()
                .flatMapCompletable { quizInteractor.endQuiz(quizId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(taskCompletable.subscribe(
                Action { view?.openQuizListView() },
                { processException(it) }
        ))
    }

    /**
     * Only persists the answers; the result is ignored.
     */
    override fun onBackClick() {
        val taskSingle = saveValues()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(taskSingle.subscribe(
                { },
                { processException(it) }
        ))
    }

    /**
     * The interactor call runs synchronously on the calling thread before the reload.
     */
    override fun saveAttachments(attachments: List<AttachmentsAdapter.ItemPojo>) {
        quizInteractor.saveAttachments(indicatorIdApi, attachments)
        fillQuestion()
    }

    override fun deleteAttachment(attachments: List<AttachmentsAdapter.ItemPojo>) {
        // The list is what remains after the delete; it replaces the indicator's cached list.
        quizInteractor.saveAttachments(indicatorIdApi, attachments)
        fillQuestion()
    }

    /**
     * The Completable list is built when saveValues is called, so answers are read from viewData
     * at that moment. concat runs the saves one after another, and a failure stops the rest. No
     * questions means an immediate true.
     */
    private fun saveValues(): Single<Boolean> {
        return Completable.concat(
                viewData.questions.map { question ->
                    val id = question.id
                    val value = when (question.type) {
                        // A RefValue becomes a DictionaryValue; any other value passes unchanged.
                        QuizQuestionListContract.QuestionType.COMBO_BOX ->
                            (question.value as? QuizQuestionListContract.RefValue)?.let {
                                return@let (QuizQuestion.DictionaryValue(it.id, it.name))
                            } ?: question.value
                        // Accepts either a List or an Array of selections.
                        QuizQuestionListContract.QuestionType.MULTI_COMBO_BOX -> {
                            val rawList = when (val raw = question.value) {
                                is List<*> -> raw
                                is Array<*> -> raw.toList()
                                else -> null
                            }
                            val refValues = rawList?.filterIsInstance<QuizQuestionListContract.RefValue>()
                            // A missing list counts as empty; any element that is not a RefValue is an error
                            val checkedValues = if (rawList == null) {
                                emptyList()
                            } else {
                                // Example: [RefValue, "x"] gives sizes 2 and 1, so check throws
                                // IllegalStateException. Two RefValues give two DictionaryValues.
                                check(refValues != null && rawList.size == refValues.size) { "castToList incorrect type" }
                                refValues
                            }
                            checkedValues.map { QuizQuestion.DictionaryValue(it.id, it.name) }
                        }
                        else -> question.value
                    }

                    // Questions without an id or a value are skipped as already-complete steps.
                    if (value != null && id != null) {
                        quizInteractor.setIndicatorQuestionValue(indicatorId, id, value)
                    } else {
                        Completable.complete()
                    }
                }
        ).toSingleDefault(true)
    }
}
