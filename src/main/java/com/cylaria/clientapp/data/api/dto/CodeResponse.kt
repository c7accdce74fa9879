/*
 * Mutable holder for a single code string that starts out null.
 */
package com.cylaria.clientapp.data.api.dto

class CodeResponse {
    @JvmField
    var code: String? = null
}
