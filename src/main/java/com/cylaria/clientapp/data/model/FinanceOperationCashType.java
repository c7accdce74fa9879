/*
 * Closed set of four payment means, stored in FinanceOperation.cashType.
 */
package com.cylaria.clientapp.data.model;

public enum FinanceOperationCashType {
    CASH,
    CARD,
    INVOICE,
    ACQUIRING
}
