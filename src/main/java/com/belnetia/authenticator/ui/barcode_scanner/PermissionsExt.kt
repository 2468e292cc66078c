package com.belnetia.authenticator.ui.barcode_scanner

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Whether every permission in the array is granted to [context].
 */
fun Array<String>.hasPermissions(context: Context): Boolean =
    all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
