package com.belnetia.authenticator.ui.barcode_scanner

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the scanner screen: an AppCompatActivity, so it can show fragment sheets and is the
 * lifecycle owner the camera binds to.
 */
open class LifecycleActivity : AppCompatActivity()
