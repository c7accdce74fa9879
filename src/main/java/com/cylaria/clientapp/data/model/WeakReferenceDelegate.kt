/*
 * Property delegate that holds its value only through a WeakReference, so reads return null once
 * the object is garbage collected.
 */
package com.cylaria.clientapp.data.model

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> weakReference(tIn: T? = null): ReadWriteProperty<Any?, T?> = object : ReadWriteProperty<Any?, T?> {
    var t = WeakReference(tIn)
    override fun getValue(thisRef: Any?, property: KProperty<*>) = t.get()
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        t = WeakReference(value)
    }
}
