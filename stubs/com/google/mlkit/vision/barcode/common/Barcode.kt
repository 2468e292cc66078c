// Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning): a decoded barcode's text.
package com.google.mlkit.vision.barcode.common

class Barcode internal constructor(val rawValue: String?) {
    companion object {
        const val FORMAT_QR_CODE = 256
    }
}
