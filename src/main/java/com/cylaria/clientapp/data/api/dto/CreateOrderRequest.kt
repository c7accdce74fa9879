/*
 * Lists patient good ids for an order; bindingId defaults to an empty string.
 */
package com.cylaria.clientapp.data.api.dto

class CreateOrderRequest(
    val patientGoodIds: List<Int>,
    val bindingId: String = ""
)
