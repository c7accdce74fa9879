/*
 * Loads the patient's goods with each good's finance operations, tracks which goods are ticked for
 * payment, and starts payment by a web form URL, a saved card binding or a Google Pay token.
 * loadData must succeed first, because the sum and order methods read the stored viewData.
 * googlePayment sends the amount last computed by getGooglePaySum. Work runs on the io scheduler,
 * results reach the view on the main thread, and every subscription goes into compositeDisposable.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.clientapp.Session
import com.cylaria.clientapp.data.api.dto.UrlForOrderPayment
import com.cylaria.clientapp.data.model.Binding
import com.cylaria.clientapp.data.model.Good
import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.domain.PaymentsInteractor
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.contract.GoodListContract
import com.cylaria.clientapp.presentation.ui.holder.GoodPaymentViewHolder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GoodPaymentListPresenter @Inject constructor(
        commonInteractor: CommonInteractor,
        private val paymentsInteractor: PaymentsInteractor,
        private val session: Session
) : BasePresenter<GoodListContract.View>(commonInteractor), GoodListContract.Presenter {

    private var viewData: GoodListContract.ViewData = GoodListContract.ViewData()
    private var googleSum: Long = 0
    /**
     * Raised by every loadData call; only the newest call's result is shown, so an older, slower
     * reload cannot overwrite newer data.
     */
    private var loadGeneration = 0

    override fun loadData() {
        view?.showProgress()
        val generation = ++loadGeneration
        // Filled as the stream runs and assigned to viewData only on success, so a failed load
        // keeps the previous list.
        val data = GoodListContract.ViewData()

        compositeDisposable.add(paymentsInteractor.findAllGood().flatMapObservable { goods ->
            // Goods still to pay come first, then paid or free ones; newest first within each group
            val sortedGoods = goods.sortedWith(compareBy<Good> {
                // false sorts before true, so unpaid goods with a nonzero price come first; an
                // unpaid good priced 0.0 falls into the second group.
                it.paidStatus == Good.GoodPaidStatus.PAID || it.price == 0.0
            }.thenByDescending { it.timeCreate })

            data.items = sortedGoods.map { GoodListContract.GoodEntity(it) }

            Observable.fromIterable(sortedGoods)

        }.flatMap { good ->

            paymentsInteractor.findAllFinanceOperation(good).toObservable().map { operations ->
                val sortedOperation = operations.toMutableList().also {
                    // Operations are copied into a mutable list before sortOperations sees it; its
                    // return value is not used.
                    paymentsInteractor.sortOperations(it)
                }

                // Operation requests may finish in any order under flatMap, so items are matched
                // by good id rather than position, and every item sharing that id receives the
                // operations.
                data.items.filter { it.good.id == good.id }.forEach { item ->
                    item.addFinanceOperations(sortedOperation)
                }

                good
            }

        }.toList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // A stale result is dropped without hiding progress, leaving that to the newer load.
            if (generation != loadGeneration) return@subscribe
            viewData = data
            view?.showViewData(viewData)
            view?.hideProgress()

        }, { error ->
            processException(error)
            view?.hideProgress()

        }))
    }

    /**
     * Also copies the tick state of checkedGood onto every item with the same id, then sums prices
     * of ticked items; with items of 10.0 and 5.5 both ticked the result is 15.5.
     */
    override fun recountFullSum(checkedGood: GoodListContract.GoodEntity): Double {
        return viewData.items.fold(0.0) { sum, item ->
            if (item.good.id == checkedGood.good.id) {
                item.isCheckedForPay = checkedGood.isCheckedForPay
            }
            if (item.isCheckedForPay) sum + item.good.price else sum
        }
    }

    override fun getGooglePaySum(checkedGood: GoodListContract.GoodEntity): Long {
        // Converts to minor units with rounding, so 15.5 becomes 1550 and a sum like
        // 0.30000000000000004 becomes 30; the value is kept for googlePayment.
        googleSum = Math.round(recountFullSum(checkedGood) * 100)
        return googleSum
    }

    /**
     * Uses the tick flags of the passed list, while the other two overloads read the stored
     * viewData.
     */
    override fun createOrder(checkedItems: List<GoodListContract.GoodEntity>) {
        createOrder {
            paymentsInteractor.createOrder(
                    session.account.patient.id!!,
                    checkedItems.filter { it.isCheckedForPay }.map { it.good.id }
            )
        }
    }

    override fun createOrder(bindingId: String) {
        createOrder {
            paymentsInteractor.createOrderWithBinding(
                    session.account.patient.id!!,
                    viewData.items.filter { it.isCheckedForPay }.map { it.good.id },
                    bindingId
            )
        }
    }

    override fun createOrder() {
        createOrder {
            paymentsInteractor.createOrder(
                    session.account.patient.id!!,
                    viewData.items.filter { it.isCheckedForPay }.map { it.good.id }
            )
        }
    }

    /**
     * Shared by every createOrder overload: the progress bar turns on at subscription and off on
     * both success and error.
     */
    private fun createOrder(createOrderFunction: () -> Single<UrlForOrderPayment>) {
        compositeDisposable.add(createOrderFunction().subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    view?.enablePaymentProgressBar(true)
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view?.onPaymentUrlLoaded(response.formUrl)
                    view?.enablePaymentProgressBar(false)

                }, { error ->
                    view?.enablePaymentProgressBar(false)
                    processException(error)

                }))
    }

    override fun googlePayment(token: String, checkedItems: List<GoodListContract.GoodEntity>) {
        val goods = checkedItems.filter { it.isCheckedForPay }.map { it.good.id }

        compositeDisposable.add(paymentsInteractor.googlePayment(session.account.patient.id!!, goods, token, googleSum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    view?.enablePaymentProgressBar(true)
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view?.enablePaymentProgressBar(false)

                    // A non-null message is treated as a failed payment even though the call
                    // itself succeeded.
                    if (response.message == null) {
                        view?.successGooglePayment()
                    } else {
                        view?.errorGooglePayPayment(response.message)
                    }

                }, { error ->
                    view?.enablePaymentProgressBar(false)
                    // An empty string is shown when the error has no message.
                    view?.errorGooglePayPayment(error.message ?: "")
                    processException(error)
                }))
    }

    override fun getPaymentBindings(callback: (List<Binding>) -> Unit) {
        // Uses the loginPatient id, whereas orders and Google Pay use account.patient.
        compositeDisposable.add(paymentsInteractor.getFinanceBindings(session.account.loginPatient.id!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bindings ->
                    callback(bindings)
                }, this::processException))
    }

    override fun onClick(item: GoodPaymentViewHolder) {
        // Toggles expansion on the shared good object and redraws the whole list.
        item.good.isExpanded = !item.good.isExpanded
        view?.showViewData(viewData)
    }

    companion object {
        const val TAG = "GoodPaymentListPresenter"
    }
}
