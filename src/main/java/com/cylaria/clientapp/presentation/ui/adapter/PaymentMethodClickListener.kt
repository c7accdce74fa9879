/*
 * Callback that receives the saved card the user tapped.
 */
package com.cylaria.clientapp.presentation.ui.adapter

import com.cylaria.clientapp.data.model.Binding

interface PaymentMethodClickListener {

    fun onClick(item: Binding)
}
