/*
 * Dagger subcomponent that field-injects the five finance fragments through its inject methods. It
 * uses FinanceModule plus bindings inherited from its parent component. Bindings marked
 * FinanceScope are built once per instance of this subcomponent.
 */
package com.cylaria.clientapp.di

import com.cylaria.clientapp.presentation.ui.view.fragment.FinanceFilterFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.FinancePaymentListFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.FinanceTabFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.GoodPaymentListFragment
import com.cylaria.clientapp.presentation.ui.view.fragment.PaymentMethodBindingsFragment

import dagger.Subcomponent

@Subcomponent(modules = [FinanceModule::class])
@FinanceScope
interface FinanceComponent {
    fun inject(fragment: GoodPaymentListFragment)
    fun inject(fragment: FinanceTabFragment)
    fun inject(fragment: FinancePaymentListFragment)
    fun inject(fragment: PaymentMethodBindingsFragment)
    fun inject(fragment: FinanceFilterFragment)
}
