/*
 * Finance operations page: a total and its rows. Each row holds an id, a refund value, a Double
 * amount, a payer name, a confirm time, Float parts for cash and three cashless ways, and linked
 * good ids.
 */
package com.cylaria.clientapp.data.api.dto;

import java.util.List;

public class FinanceOperationsResponse {

    public Integer totalCount;

    public List<FinanceOperationResponse> rows;

    public static class FinanceOperationResponse {

        public Integer id;

        public Integer refund;

        public Double amount;

        public String payerName;

        public String timeConfirm;

        public Float cash;

        public Float cashlessCard;

        public Float cashlessGateway;

        public Float cashlessInvoice;

        public List<Integer> goodIds;
    }
}
