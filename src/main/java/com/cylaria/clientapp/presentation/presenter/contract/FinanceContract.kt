/*
 * Defines the finance screen contract. The presenter loads data, holds the selected date range and
 * has payment-layout and filter-button methods with the same signatures as the view's. ItemPojo
 * turns an account's paid and unpaid totals into display strings through priceString.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.chat.data.broadcast.NotifyUpdateListener
import com.cylaria.clientapp.data.model.Account
import com.cylaria.clientapp.data.model.DateRange
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.util.extensions.priceString

interface FinanceContract {

    interface Presenter : MvpPresenter<View> { // NOSONAR
        fun loadData()
        /**
         * The presenter can read and write dateRange, while the view only gets showDateRange to
         * display a range.
         */
        var dateRange: DateRange
        /**
         * Takes the amount twice, as a Double sum and as a Long googleSum, together with pay and
         * cancel callbacks that take no arguments and return nothing.
         */
        fun showPayInterface(sum: Double, googleSum: Long, onPayCallback: () -> Unit, onCancelCallback: () -> Unit)
        fun hidePaymentLayout()
        fun enableFilterButton(isEnabled: Boolean)
    }

    interface View : MvpView { // NOSONAR
        fun enableLoadingProgress(enable: Boolean)
        fun showData(viewPojo: ItemPojo)
        fun showDateRange(dateRange: DateRange)
        fun showPayInterface(sum: Double, googleSum: Long, onPayCallback: () -> Unit, onCancelCallback: () -> Unit)
        fun hidePaymentLayout()
        fun enableFilterButton(isEnabled: Boolean)
        fun clearCounter(listener: NotifyUpdateListener)
    }

    class ItemPojo(financeInfo: Account.FinanceInfo) {
        @JvmField
        var paidAmount: String = priceString(financeInfo.totalPaidAmount) // NOSONAR
        @JvmField
        var unpaidAmount: String = priceString(financeInfo.totalUnpaidAmount) // NOSONAR
    }
}
