package com.cylaria.utils;

/**
 * Static dummy classes that acts as a mask for R class.
 */
public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int error = 2131886236;
        public static int error_not_online = 2131886252;
        public static int error_api = 2131886238;
        public static int error_api_not_auth = 2131886239;
        public static int error_db = 2131886243;
        public static int error_data_not_found = 2131886241;
        public static int app_name = 2131886125;
    }

    public static final class array {
        private array() {
        }

        public static int months = 2130903047;
    }
}
