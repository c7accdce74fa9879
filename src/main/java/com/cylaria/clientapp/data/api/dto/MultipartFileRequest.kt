/*
 * Pairs a local file with the OkHttp media type it should be sent under.
 */
package com.cylaria.clientapp.data.api.dto

import java.io.File
import okhttp3.MediaType

data class MultipartFileRequest (
    val type: MediaType,
    val file: File
)
