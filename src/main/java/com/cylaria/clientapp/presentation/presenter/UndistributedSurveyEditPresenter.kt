/*
 * Drives the edit form for an undistributed survey. On a fresh start it looks the survey up by id,
 * downloads its attachments off the main thread and builds the form data from the result. On
 * restore it reuses the saved form data instead. All handlers read and write the one shared
 * viewData, which onViewCreated or resume must set before any click arrives. Saving copies the
 * form into viewData, validates it, saves on an io thread and closes the view on success.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.clientapp.R
import com.cylaria.clientapp.attach.AttachmentsAdapter
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.domain.UndistributedSurveyInteractor
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.contract.UndistributedSurveyEditContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class UndistributedSurveyEditPresenter @Inject constructor(commonInteractor: CommonInteractor, private val undistributedSurveyInteractor: UndistributedSurveyInteractor) : BasePresenter<UndistributedSurveyEditContract.View>(commonInteractor), UndistributedSurveyEditContract.Presenter {

    private lateinit var viewData: UndistributedSurveyEditContract.ViewPojo

    override fun onViewCreated(args: BaseArgument?, state: BaseState?) {
        if (state != null)
            // The saved state must be a ViewPojo; any other type makes this cast throw.
            state.also { viewData = (it as UndistributedSurveyEditContract.ViewPojo) }.also { view?.showViewData(viewData) }
        else {
            viewData = UndistributedSurveyEditContract.ViewPojo()
            (args as? UndistributedSurveyEditContract.ArgsPojo)?.also {
                compositeDisposable.add(
                        undistributedSurveyInteractor.find(it.idUndistributedSurvey)
                                .flatMapSingle { undistributedSurveyInteractor.downloadAttachments(it) }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe { view?.showProgress() }
                                // Hidden before the form is shown, so unlocking the controls does not undo a read-only form.
                                .doOnEvent { _, _ -> view?.hideProgress() }
                                .subscribe({
                                    // The whole form data is replaced by the downloaded survey, so
                                    // nothing set earlier survives.
                                    viewData = UndistributedSurveyEditContract.ViewPojo(it)
                                    view?.showViewData(viewData)
                                }, ::processException))
            } ?: run { view?.showViewData(viewData) }
        }
    }

    override fun resume(view: UndistributedSurveyEditContract.View, args: BaseArgument?, state: BaseState?) {
        super.resume(view, args, state)
        if (state != null) {
            (state as? UndistributedSurveyEditContract.ViewPojo)?.also { viewData = it }
            this.view?.showViewData(viewData)
        }
    }

    override fun onChooseDateClick() {
        // The typed name is captured first, because confirming a date calls showViewData, which
        // would otherwise overwrite the field with a stale name.
        refreshViewData()
        view?.showChooseDataDialog()
    }

    override fun onSaveClick() {
        // validate only checks viewData, so the current form values must be copied into it first.
        refreshViewData()
        if (!validate())
            return
        compositeDisposable.add(
                undistributedSurveyInteractor.saveSurvey(viewData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.hideProgress() }
                        .subscribe({ view?.close() }, ::processException))
    }

    override fun onConfirmDateInput(date: Calendar) {
        viewData.date = date.time
        view?.showViewData(viewData)
    }

    override fun setAttachments(attachments: List<AttachmentsAdapter.ItemPojo>) {
        // The attachment list is rebuilt as a whole from the adapter items, and a null webUid is
        // stored as an empty string.
        viewData.attachments = attachments.map { UndistributedSurveyEditContract.ItemPojo(it.uri).also { item -> item.id = it.id
            item.name = it.name
            item.webUid = it.webUid ?: ""
            item.size = it.size } }
    }

    // Without a view the name is reset to empty and the date to now
    private fun refreshViewData(){
        val viewPojo = view?.getViewPojo()
        viewData.name = viewPojo?.name ?: ""
        viewData.date = viewPojo?.date ?: Date()
    }

    private fun validate(): Boolean{
        // The checks run in order, and the first one that fails shows its toast and returns, so
        // the user sees only one message at a time.
        viewData.name.isNullOrBlank().also { if (it) view?.showToastMessage(R.string.error_name_survey_required) }.also { if (it) return false }
        viewData.date.also { if (it == null) view?.showToastMessage(R.string.error_date_survey_required) }.also { if (it == null) return false }
        viewData.attachments.isEmpty().also { if (it) view?.showToastMessage(R.string.error_empty_attachments) }.also { if (it) return false }
        return true
    }

    override fun getState(): BaseState? {
        // viewData holds the form values only as of the last refresh or date confirmation, because
        // the view is not read here.
        setState(viewData)
        return super.getState()
    }

    companion object {
        const val TAG = "SurveyUndistributedEditPresenter"
    }
}
