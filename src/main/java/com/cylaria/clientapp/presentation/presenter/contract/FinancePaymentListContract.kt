/*
 * Defines the finance payment list contract. The presenter is also the click listener for payment
 * rows, and the view shows a ViewPojo of ItemPojo rows. Each ItemPojo wraps one FinanceOperation
 * with a formatted sum, date and payment type, plus an expanded flag and a goods list filled by
 * addGoods.
 */
package com.cylaria.clientapp.presentation.presenter.contract

import com.cylaria.clientapp.data.model.FinanceOperation
import com.cylaria.clientapp.data.model.FinanceOperationCashType
import com.cylaria.clientapp.data.model.Good
import com.cylaria.clientapp.presentation.listener.OnClickListener
import com.cylaria.clientapp.presentation.presenter.base.MvpPresenter
import com.cylaria.clientapp.presentation.ui.base.MvpView
import com.cylaria.clientapp.presentation.ui.holder.FinancePaymentViewHolder
import com.cylaria.clientapp.util.extensions.priceString
import com.cylaria.utils.DateHelper

interface FinancePaymentListContract {

    interface Presenter : MvpPresenter<View>, OnClickListener<FinancePaymentViewHolder> // NOSONAR

    interface View : MvpView { // NOSONAR
        fun showViewData(viewData: ViewPojo)
    }

    class ViewPojo {
        var items: MutableList<ItemPojo> = mutableListOf()
    }

    class ItemPojo {
        @JvmField
        var isExpanded: Boolean = false
        var financeOperation: FinanceOperation? = null
        @JvmField
        var goods: MutableList<ItemGoodPojo> = mutableListOf()
        @JvmField
        var sum: String? = null
        @JvmField
        var paymentDate: String? = null
        @JvmField
        var paymentType: PaymentType? = null

        /**
         * Leaves the operation, sum, date and type null and goods empty.
         */
        constructor()

        constructor(operation: FinanceOperation) : this() {
            financeOperation = operation
            sum = priceString(operation.amount)
            paymentDate = DateHelper.getDateTimeString(operation.timeConfirm)
            paymentType = getPaymentType(operation.cashType)
        }

        /**
         * Maps each FinanceOperationCashType one to one onto PaymentType. The when has no else
         * branch, so a new cash type needs its own case here before this compiles.
         */
        private fun getPaymentType(cashType: FinanceOperationCashType): PaymentType {
            return when (cashType) {
                FinanceOperationCashType.CASH -> PaymentType.CASH
                FinanceOperationCashType.CARD -> PaymentType.CARD
                FinanceOperationCashType.INVOICE -> PaymentType.INVOICE
                FinanceOperationCashType.ACQUIRING -> PaymentType.ACQUIRING
            }
        }

        /**
         * Replaces the goods rather than appending to them: the list is cleared first, so calling
         * it twice with the same goods gives no duplicate rows, and an empty list leaves goods
         * empty.
         */
        fun addGoods(goods: List<Good>) {
            this.goods.clear()
            goods.forEach {
                this.goods.add(ItemGoodPojo(it))
            }
        }
    }

    class ItemGoodPojo(good: Good) {
        @JvmField
        var goodName: String = good.name // NOSONAR
        @JvmField
        var goodPrice: String = priceString(good.price) // NOSONAR
    }

    enum class PaymentType {
        CASH,
        CARD,
        INVOICE,
        ACQUIRING
    }
}
