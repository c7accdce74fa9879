/*
 * Carries one success flag, which stays false until a caller sets it.
 */
package com.cylaria.clientapp.data.api.dto

class SuccessResponse {
    var success = false
}
