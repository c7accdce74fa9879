/*
 * Mutable paid and unpaid totals plus two timestamps kept as strings, all nullable.
 */
package com.cylaria.clientapp.data.api.dto

class FinanceTotalResponse(
    var totalPaidAmount: Double?,
    var lastOperationTimeConfirm: String?,
    var totalUnpaidAmount: Double?,
    var lastGoodTimeCreate: String?
)
