/*
 * Formats prices through app string resources and shortens file names for display.
 */
package com.cylaria.clientapp.util.extensions

import com.cylaria.clientapp.CylaRiaApplication
import com.cylaria.clientapp.R

private const val ERROR_INDEX = -1
const val SHORT_FILE_NAME_LENGTH = 4
const val MEDIUM_FILE_NAME_LENGTH = 8
const val LONG_FILE_NAME_LENGTH = 12
const val DIVIDER = 4
private const val FILLER = "..."



fun priceString(price: Float): String = CylaRiaApplication.instance.getString(R.string.price_pattern, price)

fun priceString(price: Double): String = CylaRiaApplication.instance.getString(R.string.price_pattern, price)

/**
 * Int prices use a separate pattern and are formatted with toString() first.
 */
fun priceString(price: Int): String = CylaRiaApplication.instance.getString(R.string.price_pattern_string, price.toString())


/**
 * Shortens a long file name, keeping its start and the end before and after the last dot, e.g.:
 * data/user/0/com.app.package/files/avatar.jpg -> data/user/0/...tar.jpg
 */
fun String.shortFileName(maxLength: Int = LONG_FILE_NAME_LENGTH): String {
    val lastIndexOfDotChar: Int = this.indexOfLast { it == '.' }

    // With the default 12, the left part keeps 12 characters and the right part keeps 4 characters
    // before the last dot plus the extension. For example,
    // data/user/0/com.app.package/files/avatar.jpg, with its dot at 40, becomes
    // data/user/0/...atar.jpg.
    val lengthFromRight: Int = (maxLength / DIVIDER) + 1
    val lengthFromLeft = maxLength

    val separatorLength = FILLER.length

    val totalLength = lengthFromLeft + separatorLength + lengthFromRight + (length - lastIndexOfDotChar)
    var finalStr = this


    // totalLength is 19 plus the tail length at the default size, so this passes only when the
    // last dot lies beyond index 19. Both substrings therefore stay in range, and names without a
    // dot come back unchanged.
    if (lastIndexOfDotChar != -1 && this.length > totalLength) {
        val leftPart = this.substring(0, lengthFromLeft)
        val rightPart = this.substring(lastIndexOfDotChar - lengthFromRight)

        finalStr = "$leftPart$FILLER$rightPart"
    }

    return finalStr
}
