package com.belnetia.authenticator.ui.barcode_scanner

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.common.InputImage

/**
 * Binds a preview on [previewView] and an image analysis to [lifecycleOwner] with the back camera,
 * and passes the raw value of the first barcode found in a frame to [onSuccess].
 */
class BarCodeScannerProcessor(
    private val cameraProvider: ProcessCameraProvider,
    lifecycleOwner: LifecycleOwner,
    imageAnalysisBuilder: ImageAnalysis.Builder,
    barcodeScannerOptions: BarcodeScannerOptions?,
    previewView: PreviewView,
    onSuccess: (String) -> Unit
) : VisionImageProcessor {

    private val scanner = if (barcodeScannerOptions == null) BarcodeScanning.getClient()
    else BarcodeScanning.getClient(barcodeScannerOptions)

    init {
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        val imageAnalysis = imageAnalysisBuilder.build()
        // Each frame is closed once scanned, so the analysis can deliver the next one.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(previewView.context)) { imageProxy ->
            scanner.process(InputImage.fromBitmap(imageProxy.toBitmap(), imageProxy.imageInfo.rotationDegrees))
                .addOnSuccessListener { barcodes ->
                    barcodes.firstOrNull()?.rawValue?.let { onSuccess(it) }
                }
                .addOnCompleteListener { imageProxy.close() }
        }
        cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalysis)
    }

    override fun stop() {
        cameraProvider.unbindAll()
        scanner.close()
    }
}
