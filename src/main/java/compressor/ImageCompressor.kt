package compressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.app.base.data.MAX_IMAGE_LONG_SIDE_LENGTH
import java.io.File

/**
 * First pass over a picked image before upload: decodes it no larger than needed for the longest
 * allowed side and writes it again as a JPEG in the cache.
 */
class ImageCompressor(private val context: Context) {

    /** The compressed copy of [file], or null if [file] is not a readable image. */
    fun compressToFile(file: File): File? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        val longSide = maxOf(bounds.outWidth, bounds.outHeight)
        if (longSide <= 0) return null
        var sample = 1
        while (longSide / (sample * 2) >= MAX_IMAGE_LONG_SIDE_LENGTH) sample *= 2
        val bitmap = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        val dir = File(context.cacheDir, "compress").apply { mkdirs() }
        val out = File(dir, file.nameWithoutExtension + ".jpg")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        return out
    }

    private companion object {
        const val QUALITY = 80
    }
}
