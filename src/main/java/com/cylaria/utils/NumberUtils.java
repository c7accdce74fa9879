package com.cylaria.utils;

/**
 * Util for working with numeric types.
 */
public class NumberUtils {
    /**
     * Returns true if number equals to other number.
     *
     * @param number     if null, returns false
     * @param otherValue to check
     * @return true if number equals other
     */
    public static boolean equalTo(Float number, float otherValue) {
        if (number == null) {
            return false;
        }
        // Unboxing compares float values, so NaN never equals NaN here.
        return number == otherValue;
    }
}
