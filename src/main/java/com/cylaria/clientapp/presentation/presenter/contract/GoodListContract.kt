/*
 * Defines the contract between the goods-list presenter and its view, plus the display models they
 * exchange. The presenter loads goods and starts payment by one of three createOrder overloads or
 * a Google Pay token. The view receives a ViewData list and the payment outcomes: a payment URL,
 * Google Pay success or error, a web view request, or progress toggling. GoodEntity turns a Good
 * into display strings when it is built, and its payment rows are rebuilt from finance operations
 * on demand.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.clientapp.data.api.dto.ResultGooglePayment
import com.cylaria.clientapp.data.model.Binding
import com.cylaria.clientapp.data.model.FinanceOperation
import com.cylaria.clientapp.data.model.FinanceOperationType
import com.cylaria.clientapp.data.model.Good
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.ui.holder.GoodPaymentViewHolder
import com.cylaria.clientapp.util.extensions.priceString
import com.cylaria.utils.DateHelper

import java.util.ArrayList

interface GoodListContract {
    interface Presenter : MvpPresenter<View>, OnClickListener<GoodPaymentViewHolder> {
        fun loadData()

        fun getPaymentBindings(callback: (List<Binding>) -> Unit)

        fun createOrder(checkedItems: List<GoodEntity>)

        /**
         * Обработка данных платежа, полученных от Google.
         */
        fun googlePayment(token: String, checkedItems: List<GoodEntity>)

        fun getGooglePaySum(checkedGood: GoodEntity): Long

        fun createOrder()

        fun createOrder(bindingId: String)

        fun recountFullSum(checkedGood: GoodEntity): Double
    }

    interface View : MvpView {

        fun showViewData(viewData: ViewData)

        fun onPaymentUrlLoaded(url: String)

        fun successGooglePayment()

        fun errorGooglePayPayment(message: String)

        fun enablePaymentProgressBar(isEnable: Boolean)

        fun showGoogleWebView(resultGooglePayment: ResultGooglePayment)
    }

    class ViewData {
        /**
         * Starts as an empty list, so the view can render before any data arrives.
         */
        var items: List<GoodEntity> = ArrayList()
    }

    enum class GoodPaymentStatus {
        PAID,
        NOT_PAID
    }

    /**
     * All formatted fields are read from the constructor argument once, so assigning a different
     * good later leaves name, price, dates, sums and isPaid showing the old values.
     */
    class GoodEntity(good: Good) {
        var good: Good = good
        @JvmField
        var name: String = good.name
        @JvmField
        var price = priceString(good.price)
        @JvmField
        var goodDate = DateHelper.getDateTimeString(good.timeCreate)
        @JvmField
        var paymentSum: String = priceString(good.paidAmount)
        /**
         * A zero price counts as paid whatever the status: price 0.0 with a NOT_PAID status still
         * gives true, so such goods need no payment.
         */
        @JvmField
        var isPaid: Boolean = good.paidStatus == Good.GoodPaidStatus.PAID || good.price == 0.0

        //Состояние товара. true - его необходимо оплатить
        @JvmField
        var isCheckedForPay = false

        /**
         * Stays empty until addFinanceOperations is called.
         */
        @JvmField
        var payments: MutableList<ItemGoodPaymentPOJO> = mutableListOf()
        @JvmField
        var isExpanded: Boolean = false

        /**
         * Replaces the rows rather than appending: clears first, then adds one row per operation
         * in input order, so repeated calls never duplicate and an empty list leaves no rows.
         */
        fun addFinanceOperations(financeOperations: List<FinanceOperation>) {
            payments.clear()
            for (financeOperation in financeOperations) {
                payments.add(ItemGoodPaymentPOJO(financeOperation))
            }
        }
    }

    /**
     * One payment row built from a finance operation; every field is fixed at construction.
     */
    class ItemGoodPaymentPOJO(financeOperation: FinanceOperation) {
        @JvmField
        var paymentDate: String = DateHelper.getDateTimeString(financeOperation.timeConfirm)
        @JvmField
        var paymentSum: String = priceString(financeOperation.amount)
        /**
         * True only for the REFUND type; the sum is still formatted from the amount as given, so
         * the view must use this flag to mark refunds.
         */
        @JvmField
        var refund = financeOperation.type == FinanceOperationType.REFUND
    }
}
