/*
 * Holds one required, non-null formUrl string, stored without any validation.
 */
package com.cylaria.clientapp.data.api.dto

class UrlForOrderPayment(
    var formUrl: String
)
