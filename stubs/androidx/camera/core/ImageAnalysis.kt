// Stand-in for CameraX's ImageAnalysis (androidx.camera:camera-core): hands frames to the analyzer
// on its executor, keeping only the latest: no frame is given while the previous one is open.
package androidx.camera.core

import android.graphics.Bitmap
import java.util.concurrent.Executor

class ImageAnalysis private constructor() : UseCase() {
    private var executor: Executor? = null
    private var analyzer: Analyzer? = null
    private var openImage: ImageProxy? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    override fun onFrame(frame: Bitmap) {
        val analyzer = analyzer ?: return
        if (openImage != null) return
        val image = object : ImageProxy {
            override val imageInfo = object : ImageInfo {
                override val rotationDegrees = 0
            }

            override fun toBitmap() = frame

            override fun close() {
                if (openImage === this) openImage = null
            }
        }
        openImage = image
        executor!!.execute { analyzer.analyze(image) }
    }

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    class Builder {
        fun build() = ImageAnalysis()
    }
}
