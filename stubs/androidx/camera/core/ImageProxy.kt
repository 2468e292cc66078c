// Stand-in for CameraX's ImageProxy and ImageInfo (androidx.camera:camera-core): one camera frame.
package androidx.camera.core

import android.graphics.Bitmap

interface ImageProxy : AutoCloseable {
    val imageInfo: ImageInfo

    fun toBitmap(): Bitmap

    override fun close()
}

interface ImageInfo {
    val rotationDegrees: Int
}
