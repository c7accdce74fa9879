/*
 * Shows a patient's finance totals for a chosen date range and marks finance items as seen.
 * loadData fetches the filtered total, then loads goods and payments for the same range. It sums
 * their amounts into the paid field and hands the result to the view on the main thread. The date
 * range is stored in AppSettings, so a range set through dateRange is used by the next loadData. A
 * generation counter lets only the latest load update the view, and the other methods pass calls
 * to the view, doing nothing while no view is attached.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.clientapp.Session
import com.cylaria.clientapp.data.context.shareds.AppSettings
import com.cylaria.clientapp.data.model.DateRange
import com.cylaria.clientapp.data.model.DynamicRange
import com.cylaria.clientapp.data.model.PresetDateRange
import com.cylaria.clientapp.domain.AccountInteractor
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.domain.PaymentsInteractor
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.contract.FinanceContract
import com.cylaria.clientapp.util.extensions.priceString
import io.reactivex.functions.Action
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.properties.Delegates

class PaymentTabPresenter @Inject constructor(
        commonInteractor: CommonInteractor,
        private val session: Session,
        private val accountInteractor: AccountInteractor,
        private val paymentsInteractor: PaymentsInteractor,
        private val appSettings: AppSettings
) : BasePresenter<FinanceContract.View>(commonInteractor), FinanceContract.Presenter {

    companion object {
        const val TAG = "PaymentTabPresenter"
    }

    /**
     * Range used by loadData: the one saved in AppSettings, else the year-ago preset.
     */
    private var retainedDateRange: DateRange = appSettings.dateRange ?: DynamicRange(PresetDateRange.YEAR_AGO)
        get() = appSettings.dateRange ?: DynamicRange(PresetDateRange.YEAR_AGO)
        set(value) {
            // The getter ignores this field and reads AppSettings, so a new range takes effect
            // only through the two settings calls below.
            field = value
            appSettings.setFinanceDateRange(value)
            appSettings.setPresetFinanceDateRange(value)
        }

    /**
     * Reading this before a successful load throws IllegalStateException, because the notNull
     * delegate holds no value until then.
     */
    private var viewData by Delegates.notNull<FinanceContract.ItemPojo>()
    /**
     * Each loadData call increments this, and a load whose captured number no longer matches has
     * been superseded. For example, if loads 1 and 2 start back to back and load 1 finishes last,
     * its result is dropped.
     */
    private var loadGeneration = 0

    override fun loadData() {
        val patient = session.account.patient
        val generation = ++loadGeneration
        // Assigned in flatMap before map fills paidAmount, so map always finds it set.
        lateinit var data: FinanceContract.ItemPojo

        // viewData is assigned only when the whole load succeeds and no newer load has started. If
        // a request fails, the error handler runs and never reads the unset delegate.
        compositeDisposable.add(accountInteractor.getFilteredTotalFinanceInfo(dateRange)
                .flatMap { info ->
                    data = FinanceContract.ItemPojo(info)
                    // dateRange is read again here and when the result is shown, and each read
                    // goes through AppSettings.
                    paymentsInteractor.loadGoodsAndPayments(patient, dateRange)
                }
                .map { operations ->
                    data.paidAmount = priceString(operations.sumByDouble { it.amount })
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.enableLoadingProgress(true)
                }
                .subscribe(
                        {
                            // A stale result returns early without hiding the progress indicator;
                            // the newer load hides it when it succeeds or fails.
                            if (generation != loadGeneration) return@subscribe
                            viewData = data
                            view?.showData(viewData)
                            view?.showDateRange(dateRange)
                            view?.enableLoadingProgress(false)
                        },
                        { t ->
                            processException(t)
                            view?.enableLoadingProgress(false)
                        }
                ))

        // Runs as soon as the load is started, without waiting for it to finish.
        clearCounter(patient.id)
    }

    override fun enableFilterButton(isEnabled: Boolean) {
        view?.enableFilterButton(isEnabled)
    }

    /**
     * Setting this saves the range but does not reload. The new range applies from the next loadData.
     */
    override var dateRange: DateRange
        get() = retainedDateRange
        set(value) {
            retainedDateRange = value
        }

    override fun showPayInterface(sum: Double, googleSum: Long, onPayCallback: () -> Unit, onCancelCallback: () -> Unit) {
        view?.showPayInterface(sum, googleSum, onPayCallback, onCancelCallback)
    }

    override fun hidePaymentLayout() {
        view?.hidePaymentLayout()
    }

    private fun clearCounter(patientId: Int) {
        // The view decides when to run this lambda. The two seen requests then run on io
        // independently, with errors sent to processException and completion ignored.
        view?.clearCounter {
            compositeDisposable.add(paymentsInteractor
                    .financeOperationsSeen(patientId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(Action {}, { processException(it) }))

            compositeDisposable.add(paymentsInteractor
                    .financeGoodsSeen(patientId)
                    .subscribeOn(Schedulers.io())
                    .subscribe(Action {}, { processException(it) }))
        }
    }



}
