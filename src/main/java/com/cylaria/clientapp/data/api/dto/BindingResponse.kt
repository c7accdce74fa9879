/*
 * Immutable record of one binding; all six fields are nullable, so readers must null-check.
 */
package com.cylaria.clientapp.data.api.dto

import java.util.Date

data class BindingResponse(
    val id: Int?,
    val bindingId: String?,
    val maskedPan: String?,
    val displayLabel: String?,
    val expiryDate: String?,
    val createdAt: Date?)
