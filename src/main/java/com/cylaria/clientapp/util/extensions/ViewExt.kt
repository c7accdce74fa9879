/*
 * Helpers for fragments and views. withArgs fills a fragment's argument bundle in builder style,
 * and the component properties read dependency graphs from the application singleton. The color
 * and visibility helpers wrap ContextCompat and View.visibility.
 */
package com.cylaria.clientapp.util.extensions

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.di.AppComponent
import com.cylaria.clientapp.di.FinanceComponent

fun <T: Fragment> T.withArgs(action: Bundle.() -> Unit) : T {
    // Reuses an existing arguments bundle, so earlier keys survive unless action overwrites them.
    val bundle = this.arguments ?: Bundle()
    action(bundle)
    this.arguments = bundle

    return this
}


/**
 * Declared on Any so any class can reach the graph; each access reads CylaRiaApplication.instance
 * again.
 */
val Any.appComponent: AppComponent
    get() = CylaRiaApplication.instance.appComponent

val Any.financeComponent: FinanceComponent
    get() = CylaRiaApplication.instance.financeComponent

/**
 * Function forms of [appComponent] and [financeComponent].
 */
@JvmName("requireAppComponent")
fun Any.getAppComponent(): AppComponent = appComponent

@JvmName("requireFinanceComponent")
fun Any.getFinanceComponent(): FinanceComponent = financeComponent


fun Context.getColorFromRes(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Fragment.getColorFromRes(@ColorRes colorRes: Int): Int = this.requireContext().getColorFromRes(colorRes)


fun View.setIsVisible(isVisible: Boolean) {
    // Hidden views get GONE rather than INVISIBLE, so they take no layout space.
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}
