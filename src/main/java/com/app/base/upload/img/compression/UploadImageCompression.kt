/*
 * Prepares an image for upload. A header-only decode finds its size. A file uri that is already
 * within bounds is returned unchanged. Anything else is decoded with a power-of-two subsample,
 * scaled exactly to the side limit, and JPEG-encoded at falling quality until it fits. The bytes
 * are then written to cacheDir/upload.
 */
package com.app.base.upload.img.compression

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.app.base.data.MAX_IMAGE_FILE_SIZE
import com.app.base.data.MAX_IMAGE_LONG_SIDE_LENGTH
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayOutputStream
import java.io.File
import javax.inject.Inject

/**
 * Brings an image within the upload bounds (by default 4 MiB and 4096 px on the longer side):
 * scales it down and lowers the JPEG quality as far as needed. The result is always a file uri.
 */
class UploadImageCompression @Inject constructor(@ApplicationContext private val context: Context) {

    fun compress(uri: Uri, params: ImageCompressionParams?): Uri {
        // A null params object, or any zero or negative bound, falls back to the app-wide default.
        val maxSide = params?.maxLongSide?.takeIf { it > 0 } ?: MAX_IMAGE_LONG_SIDE_LENGTH
        val maxSize = params?.maxFileSize?.takeIf { it > 0 } ?: MAX_IMAGE_FILE_SIZE
        val resolver = context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds set, only the header is read. If the stream cannot be opened or
        // decoded, outWidth and outHeight stay non-positive.
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        val longSide = maxOf(bounds.outWidth, bounds.outHeight)
        // A content uri is always re-encoded, because only a file path can be checked for size
        // here.
        if (uri.scheme == "file" && longSide in 1..maxSide && File(uri.path!!).length() <= maxSize) {
            return uri
        }
        var sample = 1
        // With a long side of 10000 and a limit of 4096, 5000 ≥ 4096 gives sample 2, and 2500
        // stops the loop. The image is decoded at about 5000 px, never below the limit.
        while (longSide / (sample * 2) >= maxSide) sample *= 2
        var bitmap = resolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: throw IllegalArgumentException("not an image: $uri")
        val side = maxOf(bitmap.width, bitmap.height)
        if (side > maxSide) {
            // For example, a 5000x3750 decode gives a scale of 0.8192, which yields 4096x3072.
            val scale = maxSide.toFloat() / side
            bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        }
        val out = ByteArrayOutputStream()
        var quality = 90
        // Qualities 90, 80 and so on down to 10 are tried. The loop stops at the first that fits,
        // or after 10 even if the result is still too large.
        do {
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            quality -= 10
        } while (out.size() > maxSize && quality > 0)
        val dir = File(context.cacheDir, "upload").apply { mkdirs() }
        val file = File(dir, "${System.currentTimeMillis()}.jpg")
        file.writeBytes(out.toByteArray())
        return Uri.fromFile(file)
    }
}
