/*
 * Renders text as a QR code bitmap. ZXing encodes the text into a bit matrix at the requested
 * size, and each set or clear module becomes one black or white pixel of an ARGB bitmap.
 */
package com.app.base.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object QrCodeUtil {

    /** A black-on-white QR code of [content], [width] x [height] pixels; null for empty content or when it cannot be encoded. */
    @JvmStatic
    fun createQRCode(content: String?, width: Int, height: Int): Bitmap? {
        if (content.isNullOrEmpty()) return null
        return try {
            // UTF-8 lets non-ASCII text encode, and a margin of 1 keeps the quiet zone round the
            // code narrow.
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Pixels are row-major, so with width 200 the pixel at x=3, y=2 goes to index
                    // 403.
                    pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            // Covers encoder errors as well as bitmap creation failures, such as a zero or
            // negative size.
            null
        }
    }
}
