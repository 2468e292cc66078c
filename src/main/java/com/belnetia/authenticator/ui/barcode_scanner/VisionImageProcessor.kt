package com.belnetia.authenticator.ui.barcode_scanner

/**
 * A camera frame processor that can be stopped, releasing the camera and its detector.
 */
interface VisionImageProcessor {
    fun stop()
}
