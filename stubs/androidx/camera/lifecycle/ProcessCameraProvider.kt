// Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle). Its back camera's
// frames are the still image at the path in the system property camera.frame, read every 100 ms on
// the main thread and given to the bound use cases while their lifecycle is started; no property, no frames.
package androidx.camera.lifecycle

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private val bindings = mutableListOf<Pair<LifecycleOwner, UseCase>>()

    private val nextFrame = object : Runnable {
        override fun run() {
            bindings.removeAll { it.first.lifecycle.currentState == Lifecycle.State.DESTROYED }
            val frame = System.getProperty(FRAME_PROPERTY)?.let { BitmapFactory.decodeFile(it) }
            if (frame != null) {
                for ((owner, useCase) in bindings.toList()) {
                    if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) useCase.onFrame(frame)
                }
            }
            if (bindings.isNotEmpty()) handler.postDelayed(this, FRAME_INTERVAL_MS)
        }
    }

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase) {
        useCases.forEach { bindings.add(lifecycleOwner to it) }
        handler.removeCallbacks(nextFrame)
        handler.postDelayed(nextFrame, FRAME_INTERVAL_MS)
    }

    fun unbindAll() {
        bindings.clear()
        handler.removeCallbacks(nextFrame)
    }

    companion object {
        private const val FRAME_PROPERTY = "camera.frame"
        private const val FRAME_INTERVAL_MS = 100L

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            CallbackToFutureAdapter.getFuture {
                it.set(ProcessCameraProvider())
                "ProcessCameraProvider"
            }
    }
}
