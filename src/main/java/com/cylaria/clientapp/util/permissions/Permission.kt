package com.cylaria.clientapp.util.permissions

import android.Manifest

/**
 * Runtime permissions the app asks for, each as the platform permissions it stands for.
 */
sealed class Permission(vararg val permissions: String) {
    object Camera : Permission(Manifest.permission.CAMERA)

    object Storage : Permission(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
