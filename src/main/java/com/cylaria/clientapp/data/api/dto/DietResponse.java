/*
 * Diet page: count plus a list of diets, each holding products with never, seldom and always
 * values. Lists stay null when the JSON lacks them.
 */
package com.cylaria.clientapp.data.api.dto;

import java.util.List;

public class DietResponse {

    public Integer count;

    public List<Diet> data;

    public static class Diet {

        public Integer id;

        public String dateStart;

        public List<Product> products;
    }

    public static class Product {

        public Integer id;

        public String name;

        public Integer never;

        public Integer seldom;

        public Integer always;
    }
}
