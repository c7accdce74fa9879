/*
 * Converts untyped values into typed lists or Gson LinkedTreeMaps, checking every element before
 * the cast, and indexes lists cyclically.
 */
package com.cylaria.clientapp.util.extensions

import com.google.gson.internal.LinkedTreeMap

inline fun <reified T> Any?.castToList(): List<T> = (when (this) {
    is List<*> -> this
    is Array<*> -> this.toList()
    else -> null
})?.let {
    val casted = it.filterIsInstance<T>()
    // Throws IllegalStateException if any element is not a T. Null or non-list input gives an
    // empty list.
    check(casted.size == it.size) { "castToList incorrect type" }
    casted
} ?: emptyList()

inline fun <reified T> Any?.castToMutableList(): MutableList<T> = castToList<T>().toMutableList()

fun <T> List<T>.atCyclic(index: Int): T {
    // On size 3, index -1 gives 2 and 4 gives 1; an empty list throws ArithmeticException.
    return this[(index + this.size) % this.size]
}

inline fun <reified K, reified V> Any?.castToLinkedTreeMap(): LinkedTreeMap<K, V>? {
    if (this !is LinkedTreeMap<*,*>) return null

    val keysAreK = this.keys.all { it is K }
    if (!keysAreK) return null

    val valuesAreV = this.values.all { it is V }
    if (!valuesAreV) return null

    @Suppress("UNCHECKED_CAST")
    return this as LinkedTreeMap<K, V>
}
