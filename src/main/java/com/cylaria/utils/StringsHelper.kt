/*
 * Collects small string utilities: picking a noun ending from a count, and Base64 conversion that
 * BasePrefs uses for byte arrays.
 */
package com.cylaria.utils

import android.util.Base64

object StringsHelper {

    @JvmStatic
    fun pluralisation(word: String, count: Int): String {
        val endings = arrayOf("а", "ов")

        val absCount = Math.abs(count)

        if (absCount == 0)
            return word + endings[1]

        // Example: 112 gives 12, which falls in 11..19 and takes endings[1]; 21 gives last digit 1
        // and the bare word; 23 takes endings[0].
        val lastTwoDigits = absCount % 100
        val lastDigit = lastTwoDigits % 10

        when {
            lastTwoDigits in 11..19 -> return word + endings[1]
            lastDigit in 2..4 -> return word + endings[0]
            lastDigit == 1 -> return word
            else -> return word + endings[1]
        }
    }

    /**
     * NO_WRAP omits line breaks, so the result fits in one preference string.
     */
    fun byteArrayToString(array: ByteArray) = Base64.encodeToString(array, Base64.NO_WRAP)

    fun stringToByteArray(string: String) = Base64.decode(string, Base64.NO_WRAP)
}
