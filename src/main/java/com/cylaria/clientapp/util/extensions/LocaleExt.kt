package com.cylaria.clientapp.util.extensions

import java.util.Locale

/**
 * The locale of user-facing dates and text, whatever the device locale is (as DateHelper uses).
 */
@JvmField
val defaultLocale: Locale = Locale("ru", "RU")

fun getDefaultLocale(): Locale = defaultLocale
