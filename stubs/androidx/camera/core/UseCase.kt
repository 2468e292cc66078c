// Stand-in for CameraX's UseCase (androidx.camera:camera-core): what a bound camera hands its frames to.
package androidx.camera.core

import android.graphics.Bitmap

abstract class UseCase {
    internal abstract fun onFrame(frame: Bitmap)
}
