/*
 * Holds the pattern strings shared by DateHelper; JvmName fixes the Java facade class name.
 * Display patterns put the day first, while API patterns start with yyyy.
 */
@file:JvmName("DateHelperKt")

package com.cylaria.utils

const val MAIN_DATE_PATTERN = "dd.MM.yyyy"

const val MAIN_TIME_PATTERN = "HH:mm"

const val MAIN_DATE_PATTERN_WITH_CHAR = "dd.MM.yyyy г."

const val MAIN_DATE_PATTERN_WITH_TIME = "dd.MM.yyyy г. HH:mm"

const val MONTH_NAME_PATTERN = "LLLL"

const val REMOTE_API_DATE_PATTERN = "yyyy-MM-dd"

const val REMOTE_API_DATE_PATTERN_WITH_TIME = "yyyy-MM-dd HH:mm"

const val DIALOG_DATE_PATTERN = "ddMMyyyy"

const val YEAR_PATTERN = "yyyy"
