/*
 * Picks a directory for downloaded files, falling back from the app's external downloads folder to
 * the external cache, then to internal app storage.
 */
package com.cylaria.clientapp.data.context

import android.content.Context
import android.os.Environment
import java.io.File
import javax.inject.Inject

class FilePathsLocator @Inject constructor(private val context: Context) {

    fun getDownloadPath(): File =
        context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: context.externalCacheDir
            ?: context.filesDir
}
