package com.cylaria.clientapp.data.api.dto

/**
 * JSON error body of a failed call: the success flag and the server's message.
 */
class ErrorResponse {
    var success = false
    var msg: String? = null
}
