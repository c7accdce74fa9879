/*
 * Opens an attachment in an app the user picks. Content URIs are passed as images; any other URI's
 * path is read as a file, given a MIME type and rewrapped through the app's FileProvider so the
 * viewer can read it. Every getContentUri overload ends in FileProvider.getUriForFile with the
 * same authority, and the Fragment versions go through requireContext().
 */
package com.cylaria.clientapp.util.extensions

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.cylaria.clientapp.R
import com.cylaria.utils.system.FileUtils
import java.io.File

fun <T: Fragment> T.showAttachment(uri: String) {
    showAttachment(Uri.parse(uri))
}

fun <T: Fragment> T.showAttachment(uri: Uri) {

    val intent = Intent().apply {
        action = Intent.ACTION_VIEW

        when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                // content:// uris are shown directly as images
                setDataAndType(uri, "image/*")
            }
            else -> {
                uri.path?.let {
                    val file = File(it)
                    val mimeType = FileUtils.getMimeType(file)
                    setDataAndType(getContentUri(file), mimeType)
                }
            }
        }

        // Grants the chosen app temporary read access to the passed URI; without it the viewer
        // cannot open FileProvider URIs.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    // Fragment.startActivity throws IllegalStateException if the fragment is not attached to an
    // activity.
    startActivity(Intent.createChooser(intent, getString(R.string.open_with)))
}

fun <T: Context> T.getContentUri(file: File): Uri {
    // getUriForFile throws IllegalArgumentException when the file lies outside the paths
    // configured for this authority.
    return FileProvider.getUriForFile(this, "com.cylaria.clientapp.fileprovider", file)
}

fun <T: Context> T.getContentUri(uri: Uri): Uri {
    // A URI with a null path becomes File(""), which then goes to the File overload.
    return getContentUri(File(uri.path ?: ""))
}

fun <T: Context> T.getContentUri(string: String): Uri {
    return getContentUri(File(string))
}

fun <T: Fragment> T.getContentUri(file: File): Uri {
    return this.requireContext().getContentUri(file)
}

fun <T: Fragment> T.getContentUri(uri: Uri): Uri {
    return getContentUri(File(uri.path ?: ""))
}

fun <T: Fragment> T.getContentUri(string: String): Uri {
    return getContentUri(File(string))
}
