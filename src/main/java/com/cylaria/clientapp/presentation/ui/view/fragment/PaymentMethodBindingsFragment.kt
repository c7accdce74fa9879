/*
 * Shows a bottom sheet of saved payment bindings and starts an order through the injected goods
 * presenter. newInstance stores the bindings as a Parcelable array in the arguments, and
 * onViewCreated reads them back, checks their type and hands them to the adapter. Choosing a row
 * orders with that row's binding id and the new-binding button orders without one. Either choice,
 * like cancel, then dismisses the sheet.
 */
package com.cylaria.clientapp.presentation.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.model.Binding
import com.cylaria.clientapp.databinding.FragmentPaymentMethodBindingsBinding
import com.cylaria.clientapp.presentation.presenter.contract.GoodListContract
import com.cylaria.clientapp.presentation.ui.adapter.PaymentMethodBindingsAdapter
import com.cylaria.clientapp.presentation.ui.adapter.PaymentMethodClickListener
import com.cylaria.clientapp.util.extensions.getFinanceComponent
import com.cylaria.clientapp.util.extensions.withArgs

import javax.inject.Inject

class PaymentMethodBindingsFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var goodListPresenter: GoodListContract.Presenter

    private val binding by viewBinding(FragmentPaymentMethodBindingsBinding::bind)

    /**
     * Built with the fragment, before injection; the listener reads goodListPresenter only when a
     * row is clicked, after onViewCreated has injected it.
     */
    private val adapter = PaymentMethodBindingsAdapter(object : PaymentMethodClickListener {

        override fun onClick(item: Binding) {
            // A binding whose id is null creates no order, yet the sheet is still dismissed.
            item.bindingId?.let { goodListPresenter.createOrder(it) }
            dismiss()
        }
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_payment_method_bindings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getFinanceComponent().inject(this)
        val parcelables = arguments?.getParcelableArray(ITEMS_KEY)?.toList()
        val bindings = parcelables?.filterIsInstance<Binding>()
        // No stored items means an empty list; any item that is not a Binding is an error
        adapter.items = when {
            parcelables == null -> emptyList()
            // Example: three stored items of which two are Binding give sizes 3 and 2, so an
            // IllegalStateException is thrown instead of silently dropping the third.
            bindings == null || parcelables.size != bindings.size -> error("castToList incorrect type")
            else -> bindings
        }
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())

        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.newBinding.setOnClickListener {
            goodListPresenter.createOrder()
            dismiss()
        }
    }

    companion object {

        const val TAG = "PaymentMethodBindingsFragment"

        /**
         * Shared by newInstance and onViewCreated, so the write and the read refer to the same
         * entry.
         */
        private const val ITEMS_KEY = "${TAG}_Items_KEY"

        @JvmStatic
        fun newInstance(items: List<Binding>): PaymentMethodBindingsFragment {
            return PaymentMethodBindingsFragment().withArgs {
                // Stored as an array for putParcelableArray; onViewCreated turns it back into a
                // list.
                putParcelableArray(ITEMS_KEY, items.toTypedArray())
            }
        }
    }
}
