/*
 * Enumerates two finance operation kinds: payment and refund.
 */
package com.cylaria.clientapp.data.model

enum class FinanceOperationType {
    PAYMENT, REFUND
}
