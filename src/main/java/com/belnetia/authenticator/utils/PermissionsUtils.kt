package com.belnetia.authenticator.utils

import android.os.Build

object PermissionsUtils {

    fun requiredPermissionsForAccessToGallery(): MutableList<String> {

        // For devices running Android 13 (API level 33) or higher use only the media permissions related to the images and videos you want to access.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mutableListOf(
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            mutableListOf(
                // For devices running Android 12 (API level 32) or lower
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

}
