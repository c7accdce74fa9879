/*
 * Provides typed read and write helpers over a SharedPreferences that each subclass supplies
 * through prefs. Every put opens its own editor and commits with apply(), so writes are
 * asynchronous. Doubles are kept as long bit patterns and byte arrays as Base64 strings, so each
 * must be read back with its matching getter. Missing keys fall back to "" for strings, -1 for int
 * and long, and false for booleans.
 */
package com.cylaria.utils

import android.content.SharedPreferences

abstract class BasePrefs {
    protected fun put(key: String?, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    protected fun put(key: String?, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    protected fun put(key: String?, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    protected fun put(key: String?, value: Double) {
        // SharedPreferences has no double type, so the exact IEEE 754 bits are stored in a long
        // slot and getDouble reverses them.
        prefs.edit().putLong(key, java.lang.Double.doubleToLongBits(value)).apply()
    }

    protected fun put(key: String?, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    protected fun put(key: String, value: ByteArray) {
        // Stored as a Base64 string without line breaks, and getByteArray decodes it.
        prefs.edit().putString(key, StringsHelper.byteArrayToString(value)).apply()
    }

    protected fun getString(key: String?): String? = getString(key, "")

    protected fun getString(key: String?, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    protected fun getInt(key: String?): Int = getInt(key, -1)

    protected fun getInt(key: String?, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    protected fun getLong(key: String?): Long = prefs.getLong(key, -1L)

    protected fun getLong(key: String?, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    protected fun getDouble(key: String?): Double {
        // A missing key returns the bits of -1L, which decode to NaN rather than to a default.
        return java.lang.Double.longBitsToDouble(getLong(key))
    }

    protected fun getDouble(key: String?, defaultValue: Double): Double {
        val `val` = getLong(key)
        // -1L marks a missing key, so a stored double whose bit pattern is -1L (a NaN) also
        // returns defaultValue.
        return if (`val` != -1L) java.lang.Double.longBitsToDouble(`val`) else defaultValue
    }

    protected fun getBoolean(key: String?): Boolean = getBoolean(key, false)

    protected fun getBoolean(key: String?, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    protected fun getByteArray(key: String): ByteArray {
        // A null from getString is replaced by the empty string before decoding.
        return StringsHelper.stringToByteArray(prefs.getString(key, "") ?: "")
    }

    protected fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /**
     * Every accessor above reads and writes through this instance.
     */
    protected abstract val prefs: SharedPreferences
}
