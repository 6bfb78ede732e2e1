package com.app.base.upload.img.impl

import android.graphics.Bitmap
import java.io.File

object ImageUtil {

    /** Writes [bitmap] as a JPEG of [quality] to [path]; false if it could not be written. */
    @JvmStatic
    fun saveBitmapToSDCardJPEG(bitmap: Bitmap, path: String, quality: Int): Boolean = try {
        val file = File(path)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
    } catch (e: Exception) {
        false
    }
}
