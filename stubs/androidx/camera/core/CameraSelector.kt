// Stand-in for CameraX's CameraSelector (androidx.camera:camera-core); the stand-in camera is a back camera only.
package androidx.camera.core

class CameraSelector private constructor() {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}
