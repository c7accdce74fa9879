/*
 * Mutable holder for a phone number and vendor, both starting null.
 */
package com.cylaria.clientapp.data.api.dto

class CodeRequest {
    @JvmField
    var phoneNumber: String? = null
    @JvmField
    var vendor: String? = null
}
