/*
 * Handles two picture calls from the page. saveImage fetches or decodes the picture on a worker
 * thread, writes it to the cache directory, copies it into the album and posts the answer back to
 * the main thread. choosePhoto stores the call's id, size threshold and optional file callback,
 * then starts a gallery pick. The host's forwarded onActivityResult copies the picked content into
 * the cache, shrinks it if needed and answers either the file callback or the page. One pick is
 * tracked at a time, so a new choosePhoto replaces the stored state.
 */
package com.talmevo.jsbridge.delegate

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.fragment.app.Fragment
import com.app.base.utils.AndroidQMediaUtils
import com.talmevo.jsbridge.WebViewActivityCallback
import java.io.File
import java.io.FileOutputStream
import java.net.URL

/**
 * The page's pictures: [saveImage] stores a picture (a URL or a base64 data URL) in the album,
 * [choosePhoto] lets the user pick one (answered with its file path, or handed to a file input).
 */
class PhotoDelegate(private val activity: Activity, private val callback: WebViewActivityCallback) {

    /**
     * Answers are posted here because the page's script has to be evaluated on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var callbackId = ""
    private var compressThreshold = 0
    private var onFile: ((File?) -> Unit)? = null

    fun saveImage(img: String?, callbackID: String) {
        if (img.isNullOrEmpty()) {
            callback.answer(callbackID, 1, "图片地址为空")
            return
        }
        Thread {
            val saved = try {
                // For "data:image/png;base64,AAAA" only the part after the first comma, "AAAA", is
                // decoded, and a string with no comma is decoded whole.
                val bytes = if (img.startsWith("data:")) {
                    Base64.decode(img.substringAfter(","), Base64.DEFAULT)
                } else {
                    val url = URL(img)
                    // Only http and https URLs are opened, and any other scheme throws here and
                    // ends as a failed save.
                    require(url.protocol.equals("http", true) || url.protocol.equals("https", true))
                    url.openStream().use { it.readBytes() }
                }
                val name = "web_${System.currentTimeMillis()}.jpg"
                val file = File(activity.cacheDir, name)
                file.writeBytes(bytes)
                // The save counts as done only when saveMedia returns non-null, and the cache copy
                // stays in place either way.
                AndroidQMediaUtils.saveMedia(
                    file.absolutePath, name, AndroidQMediaUtils.MediaType.IMAGE, "",
                    Environment.DIRECTORY_PICTURES + File.separator
                ) != null
            } catch (e: Exception) {
                // Any failure, such as bad base64, a network error or a write error, gives the
                // code 1 answer.
                false
            }
            mainHandler.post {
                if (saved) callback.answer(callbackID, 0, "已保存到相册") else callback.answer(callbackID, 1, "保存失败")
            }
        }.start()
    }

    /** Picks a picture from the gallery; the answer goes to the page's [callbackID]. */
    fun choosePhoto(type: String?, callbackID: String, compressThreshold: Int) {
        prepare(callbackID, compressThreshold, null)
        activity.startActivityForResult(pickIntent(), REQUEST_PICK)
    }

    /** Picks a picture for [fragment] (its onActivityResult hands the result back); [onFile] gets it. */
    fun choosePhoto(type: String?, callbackID: String, compressThreshold: Int, fragment: Fragment, onFile: (File?) -> Unit) {
        prepare(callbackID, compressThreshold, onFile)
        fragment.startActivityForResult(pickIntent(), REQUEST_PICK)
    }

    private fun prepare(callbackID: String, threshold: Int, onFile: ((File?) -> Unit)?) {
        callbackId = callbackID
        compressThreshold = threshold
        this.onFile = onFile
    }

    private fun pickIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_PICK) return
        // A cancelled pick or one without data leaves uri null, so file is null below.
        val uri = if (resultCode == Activity.RESULT_OK) data?.data else null
        val file = uri?.let {
            try {
                val out = File(activity.cacheDir, "web_pick_${System.currentTimeMillis()}.jpg")
                activity.contentResolver.openInputStream(it)?.use { input ->
                    FileOutputStream(out).use { output -> input.copyTo(output) }
                }
                compress(out)
            } catch (e: Exception) {
                null
            }
        }
        val fileCallback = onFile
        // Cleared before use so that a later pick started without a fragment answers the page
        // instead of an old callback.
        onFile = null
        if (fileCallback != null) {
            // The fragment path hands over the file, or null on cancel or failure, and sends no
            // answer to the page itself.
            fileCallback(file)
        } else if (file != null) {
            callback.answer(callbackId, 0, null, mapOf("path" to file.absolutePath))
        } else {
            callback.answer(callbackId, 1, "未选择图片")
        }
    }

    fun onPhotoResult(requestCode: Int, resultCode: Int, data: Intent?) = onActivityResult(requestCode, resultCode, data)

    /** A picture above the threshold (KB) is written again as a JPEG at quality 80. */
    private fun compress(file: File): File {
        // The threshold is in KB: with 1024, a file of up to 1,048,576 bytes is kept as is, and
        // zero or less turns shrinking off. A file that cannot be decoded is also returned
        // unchanged.
        if (compressThreshold <= 0 || file.length() <= compressThreshold * 1024L) return file
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return file
        // Overwrites the picked copy in place, which works because the bitmap is already fully
        // decoded before the file is opened for writing.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return file
    }

    companion object {
        private const val REQUEST_PICK = 0x4303
    }
}
