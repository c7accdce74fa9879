/*
 * Goods page: a total and rows, each with id, name, paid and refunded values, Double paid amount
 * and price, and a creation time.
 */
package com.cylaria.clientapp.data.api.dto;

import java.util.List;

public class GoodsResponse {

    public Integer totalCount;

    public List<GoodResponse> rows;

    public static class GoodResponse {

        public Integer id;

        public String name;

        public Integer paid;

        public Integer refunded;

        public Double paidAmount;

        public Double price;

        public String timeCreate;
    }
}
