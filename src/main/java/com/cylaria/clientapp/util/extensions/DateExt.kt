package com.cylaria.clientapp.util.extensions

import com.cylaria.utils.DateHelper
import java.util.Date

/**
 * Midnight at the start of this date's day, in the device's default time zone.
 */
fun Date.startOfDay(): Date = DateHelper.getDate(this)
