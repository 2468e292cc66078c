// Stand-in for ML Kit's BarcodeScannerOptions (com.google.mlkit:barcode-scanning): the formats to
// look for as a bit mask of Barcode.FORMAT_* values; none set means all formats.
package com.google.mlkit.vision.barcode

class BarcodeScannerOptions private constructor(internal val formats: Int) {
    class Builder {
        private var formats = 0

        fun setBarcodeFormats(format: Int, vararg moreFormats: Int): Builder {
            formats = moreFormats.fold(format) { mask, more -> mask or more }
            return this
        }

        fun build() = BarcodeScannerOptions(formats)
    }
}
