/*
 * Copies a finished file into shared media storage. On Android Q and later it inserts a MediaStore
 * row into the collection matching the media type and streams the bytes into it, removing the row
 * if the copy fails. On older versions it copies the file straight into the external storage
 * directory. Every failure, including a missing source, comes back as null.
 */
package com.app.base.utils

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.app.base.AppContext
import java.io.File

/** Puts files into the phone's shared media (gallery, music) so other apps see them. */
object AndroidQMediaUtils {

    /**
     * The MIME type is written into the MediaStore row, and the same enum value chooses the
     * collection.
     */
    enum class MediaType(val mimeType: String) {
        IMAGE("image/jpeg"),
        VIDEO("video/mp4"),
        AUDIO("audio/mpeg")
    }

    /**
     * Copies the file at [path] into shared storage under [relativePath] + [folder] as [displayName]
     * and returns its content Uri, or null when it could not be saved.
     */
    @JvmStatic
    fun saveMedia(path: String, displayName: String, type: MediaType, folder: String, relativePath: String): Uri? {
        val source = File(path)
        // A missing source returns null before anything is created in shared storage.
        if (!source.exists()) return null
        val resolver = AppContext.get().contentResolver
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                    put(MediaStore.MediaColumns.MIME_TYPE, type.mimeType)
                    // The two parts are joined as they are, so relativePath must end with a slash.
                    // For example, "Pictures/" plus "App" gives "Pictures/App". The top directory
                    // must suit the collection, or the insert throws and null is returned.
                    put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath + folder)
                }
                val collection = when (type) {
                    MediaType.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    MediaType.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    MediaType.AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                // If the provider refuses the row, the method gives up without creating anything.
                val uri = resolver.insert(collection, values) ?: return null
                val copied = try {
                    // A null output stream counts as a failed copy, just as an exception does.
                    resolver.openOutputStream(uri)?.use { out -> source.inputStream().use { it.copyTo(out) } } != null
                } catch (e: Exception) {
                    false
                }
                if (!copied) {
                    // Removes the empty row so the gallery does not list an entry without content.
                    resolver.delete(uri, null, null)
                    return null
                }
                uri
            } else {
                @Suppress("DEPRECATION")
                val dir = File(Environment.getExternalStorageDirectory(), relativePath + folder).apply { mkdirs() }
                val target = File(dir, displayName)
                // A file with the same name in that directory is replaced.
                source.copyTo(target, overwrite = true)
                // Before Q the result is a file uri, not a content uri.
                Uri.fromFile(target)
            }
        } catch (e: Exception) {
            // Catches security and I/O errors from either path, such as missing storage
            // permission.
            null
        }
    }
}
