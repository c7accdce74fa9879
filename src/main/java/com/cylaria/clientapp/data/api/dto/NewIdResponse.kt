package com.cylaria.clientapp.data.api.dto

/**
 * Id the server gave a newly created record.
 */
class NewIdResponse {
    var id: Int? = null
}
