/*
 * Treats nullable ints as flags: null and 0 count as false, and any other value counts as true.
 */
package com.cylaria.clientapp.util.extensions

fun integerAsBoolean(intValue: Int?): Boolean {
    return intValue != null && intValue != 0
}

fun Int?.toBool(): Boolean {
    return integerAsBoolean(this)
}

fun Int?.isTrue(): Boolean {
    return integerAsBoolean(this)
}

fun Int?.isFalse(): Boolean {
    return !integerAsBoolean(this)
}
