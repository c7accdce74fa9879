/*
 * Supplies the two pages of a ViewPager2: goods at position 0 and payments at position 1. The same
 * tab-order constants drive both createFragment and tabName. A tab's title and its page stay
 * matched only while both when-blocks use the same values.
 */
package com.cylaria.clientapp.presentation.ui.adapter

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cylaria.clientapp.R
import com.cylaria.clientapp.presentation.ui.base.BaseMvpFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.FinancePaymentListFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.GoodPaymentListFragment

class FinanceFragmentPageAdapter(
    fragment: Fragment
) : FragmentStateAdapter(
    fragment
) {

    companion object {
        const val FINANCE_TAB_ORDER = 1
        const val GOODS_TAB_ORDER = 0
        /**
         * Must equal the number of orders handled below. A larger count would make createFragment
         * throw for the extra position.
         */
        const val PAGE_COUNT = 2
        private const val UNKNOWN_TYPE_MESSAGE = "Unknown tab order in FinanceFragmentPageAdapter"

        @StringRes
        fun tabName(order: Int): Int {
            return when (order) {
                GOODS_TAB_ORDER -> R.string.services
                FINANCE_TAB_ORDER -> R.string.payments
                else -> error(UNKNOWN_TYPE_MESSAGE)
            }
        }
    }

    override fun getItemCount(): Int {
        return PAGE_COUNT
    }

    override fun createFragment(position: Int): BaseMvpFragment {
        return when (position) {
            GOODS_TAB_ORDER -> GoodPaymentListFragment.newInstance()
            FINANCE_TAB_ORDER -> FinancePaymentListFragment.newInstance()
            else -> {
                error(UNKNOWN_TYPE_MESSAGE)
            }
        }
    }
}
