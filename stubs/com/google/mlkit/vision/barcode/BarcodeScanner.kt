// Stand-in for ML Kit's BarcodeScanner (com.google.mlkit:barcode-scanning): decodes with ZXing, one
// barcode at most per image, an empty list when none of the wanted formats is found.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import java.io.Closeable

class BarcodeScanner internal constructor(options: BarcodeScannerOptions) : Closeable {
    private val hints: Map<DecodeHintType, Any> = if (options.formats == 0) emptyMap() else
        mapOf(DecodeHintType.POSSIBLE_FORMATS to FORMATS.filterKeys { options.formats and it != 0 }.values.toList())
    private var closed = false

    fun process(image: InputImage): Task<List<Barcode>> = try {
        check(!closed) { "This detector is already closed" }
        Tasks.forResult(decode(image))
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    private fun decode(image: InputImage): List<Barcode> {
        val bitmap = image.bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return try {
            listOf(Barcode(MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), hints).text))
        } catch (e: ReaderException) {
            emptyList()
        }
    }

    override fun close() {
        closed = true
    }

    private companion object {
        val FORMATS = mapOf(Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE)
    }
}
