/*
 * Lets a fragment pick attachments from the camera or the gallery and hands each picked image to
 * AttachChooseListener as an ItemPojo. chooseAttachmentTo stores the target directory and shows a
 * dialog. The dialog's camera and gallery choices first check permissions, then launch
 * activity-result contracts that are registered when the chooser is built. Each returned content
 * URI goes through onNewPhoto, which reads its display name, copies it into the stored directory
 * and reports the local path, name and byte size. The camera flow shares imageUri between
 * showCamera and its result callback, and a cancelled capture deletes the MediaStore row made for
 * it.
 */
package com.cylaria.clientapp.attach

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.cylaria.clientapp.R
import com.cylaria.clientapp.presentation.presenter.contract.AttachmentChooseDialogContract
import com.cylaria.clientapp.presentation.ui.dialog.AttachmentChooseDialog
import com.cylaria.clientapp.util.permissions.Permission
import com.cylaria.clientapp.util.permissions.PermissionManager
import com.cylaria.utils.LogHelper
import com.cylaria.utils.system.DeviceUtils
import com.cylaria.utils.system.FileUtils
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * Must be built while the fragment can still register activity results, because both launchers are
 * registered in property initializers and AndroidX rejects registration once the fragment is
 * STARTED.
 */
class AttachmentChooser(fragment: Fragment, private val listener: AttachContract.AttachChooseListener) :
    AttachContract.AttachmentChooser {

    /**
     * URI of the MediaStore row the camera writes into; set by showCamera and read by the camera
     * result callback.
     */
    private var imageUri: Uri? = null

    private val fragmentReference: WeakReference<Fragment> = WeakReference(fragment)
    /**
     * Throws NullPointerException if the fragment has been garbage collected, so calls must only
     * happen while it is alive.
     */
    private val fragment: Fragment
        get() = this.fragmentReference.get()!!

    private val context: Context
        get() = this.fragment.requireContext()

    private val attachFromCameraResult: ActivityResultLauncher<Uri> =
        fragment.registerForActivityResult(ActivityResultContracts.TakePicture()) {
            // TakePicture gives true when the image was saved into imageUri; otherwise the empty
            // row is removed and the listener is told the pick was cancelled.
            when (it) {
                true -> onNewPhoto(imageUri)
                false -> {
                    imageUri?.let(::deleteFilePhysically)
                    listener.onCancel()
                }
            }
        }
    private val chooseFromGalleryResult: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { list ->
            list.forEach(::onNewPhoto)
        }
    private fun getString(strId: Int): String = context.getString(strId)

    private val permissionManager = PermissionManager.from(fragment)

    /**
     * Target for copies; replaced by each chooseAttachmentTo call before any picker can run.
     */
    private var fileTempDirectory : File = File("")

    override fun chooseAttachmentTo(fileTempDirectory: File) {
        this.fileTempDirectory = fileTempDirectory
        AttachmentChooseDialog.newInstance().apply {
            this.setListener(object : AttachmentChooseDialogContract.AttachmentChooseDialogListener {
                override fun onCancel() {
                    listener.onCancel()
                }

                override fun onCameraClick() {
                    tryToAttachFromCamera()
                }

                override fun onGalleryClick() {
                    showGallery()
                }
            })
        }.show(this@AttachmentChooser.fragment.childFragmentManager, "AttachmentChooseDialog")
    }

    /**
     * Removes a URI by its scheme: content URIs through the ContentResolver, file URIs by deleting
     * the file; other or missing schemes are ignored.
     */
    private fun deleteFilePhysically(uri: Uri) {
        uri.scheme?.let {
            when (it) {
                SCHEME_CONTENT -> {
                    try {
                        context.contentResolver.delete(uri, null, null)
                    } catch (e: IOException) {
                        LogHelper.eFile(TAG, e)
                    }
                }
                SCHEME_FILE -> {
                    uri.path?.let {
                        try {
                            FileUtils.getFile(context, uri).delete()
                        } catch (e: IOException) {
                            LogHelper.eFile(TAG, e)
                        }
                    }
                }
            }
        }
    }

    private fun tryToAttachFromCamera() {
        permissionManager
            .request(Permission.Camera)
            .run {
                // Camera permission is always requested; storage is added only when
                // versionFromAndroid10Q is false, and the callback gets one granted flag for the
                // whole set.
                when {
                    !DeviceUtils.versionFromAndroid10Q() -> this.request(Permission.Storage)
                    else -> this
                }
            }
            .rationale(getString(R.string.camera_rationale_message))
            .checkPermission { granted ->
                when {
                    granted -> showCamera()
                    else -> showPermissionErrorDialog(getString(R.string.impossible_use_camera_without_permissions))
                }
            }
    }

    private fun showCamera() {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "New Picture")
            put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")
        }

        // A new MediaStore image row supplies the URI the camera app writes to, with the title and
        // description stored on it.
        imageUri = this@AttachmentChooser.context.contentResolver
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        attachFromCameraResult.launch(imageUri)
    }

    /**
     * Non-cancelable error dialog whose neutral button opens this app's system details screen and
     * whose positive button just closes it.
     */
    private fun showPermissionErrorDialog(msg: String) = AlertDialog.Builder(context)
        .setTitle(getString(R.string.error))
        .setMessage(msg)
        .setCancelable(false)
        .setNeutralButton(getString(R.string.settings)) { _, _ ->
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null)
            ).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        }.setPositiveButton(getString(R.string.OK)) { di: DialogInterface, _ -> di.dismiss() }
        .show()

    /**
     * Same storage rule as the camera path, but without camera permission; when granted, the
     * picker opens for any MIME type.
     */
    private fun showGallery() {
        (
                if (!DeviceUtils.versionFromAndroid10Q()) permissionManager.request(Permission.Storage)
                else permissionManager
                )
            .rationale(getString(R.string.camera_rationale_message))
            .checkPermission {
                when (it) {
                    true -> chooseFromGalleryResult.launch("*/*")
                    else -> showPermissionErrorDialog(getString(R.string.dialog_permission_title))
                }
            }
    }

    private fun onNewPhoto(uri: Uri?) {
        // Null comes only from the camera path when imageUri is unset; it is logged and nothing is
        // reported.
        if (uri == null) {
            LogHelper.eFile(TAG, Throwable("onNewPhoto: uri == $uri"))
            return
        }

        val filename = getFileNameFromContentUri(uri)
        val fileUri = copyToOwnExtImagesDirectory(uri, filename)

        // If no copy was made, fileUri is the source URI, so the reported uri and size are taken
        // from that URI's path.
        val itemPojo = AttachContract.ItemPojo(
            uri = fileUri.path ?: "",
            name = filename,
            size = File(fileUri.path ?: "").length().toInt()
        )
        listener.onAttach(
            item = itemPojo
        )
    }

    /**
     * Returns the provider's DISPLAY_NAME, or an empty string when the query yields no cursor or
     * no rows; use closes the cursor either way.
     */
    private fun getFileNameFromContentUri(uri: Uri): String {
        val projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        cursor.use {
            return if (it != null && it.moveToFirst()) {
                it.getString(0)
            } else {
                ""
            }
        }
    }

    /**
     * Falls back to the source URI when the name is blank, when the destination would leave the
     * directory, or when the copy throws IOException; only a successful copy returns a file URI.
     */
    private fun copyToOwnExtImagesDirectory(uri: Uri, filename: String): Uri {
        if (filename.isBlank()) return uri

        val destinationImage = File(fileTempDirectory, filename)
        try {
            if (!isInsideDirectory(destinationImage, fileTempDirectory)) return uri
            FileUtils.copy(
                context.contentResolver.openInputStream(uri),
                destinationImage
            )
            return Uri.fromFile(destinationImage)
        } catch (e: IOException) {
            LogHelper.eFile(TAG, e)
        }
        return uri
    }

    private fun isInsideDirectory(file: File, directory: File): Boolean {
        // Compares canonical paths with a trailing separator. With directory /d/tmp, the name
        // ../x.jpg resolves to /d/x.jpg and fails, and /d/tmp2/x.jpg fails because it does not
        // start with /d/tmp/.
        val directoryPath = directory.canonicalPath.trimEnd(File.separatorChar) + File.separator
        return file.canonicalPath.startsWith(directoryPath)
    }

    companion object {
        const val TAG = "AttachmentChooser"
        private const val SCHEME_CONTENT = "content"
        private const val SCHEME_FILE = "file"
    }
}
