/*
 * Downloads a URL with one shared OkHttp client into a temporary file under cacheDir/download,
 * hands it to AndroidQMediaUtils.saveMedia for the shared media folder that matches the type, then
 * deletes the temporary file and toasts the outcome. OkHttp runs the callbacks on a background
 * thread, so every toast from them is posted through the main-thread handler. Only one download is
 * tracked at a time, and release() drops both that call and any toast still pending.
 */
package com.app.base.download

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.app.base.utils.AndroidQMediaUtils
import com.app.base.widget.dialog.ToastUtils2
import dagger.hilt.android.qualifiers.ActivityContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import javax.inject.Inject

/**
 * Downloads a picture, song or video by URL into the phone's shared media (gallery, music) and
 * says how it went in a toast. Type 0 is a picture, 1 a song, 6 a video.
 */
class DownloadMaterial @Inject constructor(@ActivityContext private val context: Context) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var call: Call? = null

    /** Starts downloading [url]; [fileName] is the saved name (the URL's last part when null). */
    @JvmOverloads
    fun download(url: String, type: Int = TYPE_IMAGE, fileName: String? = null) {
        if (url.isEmpty()) {
            ToastUtils2.show("下载地址为空")
            return
        }
        val name = fileName ?: url.substringBefore('?').substringAfterLast('/').ifEmpty { System.currentTimeMillis().toString() }
        val target = File(context.cacheDir, "download/$name").apply { parentFile?.mkdirs() }
        ToastUtils2.show("开始下载")
        // Cancelling the previous call first means its onFailure sees isCanceled() and stays
        // silent.
        cancel()
        val newCall = client.newCall(Request.Builder().url(url).build())
        call = newCall
        newCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!call.isCanceled()) mainHandler.post { ToastUtils2.show("下载失败") }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path; the result is false on an HTTP error or a
                // missing body, otherwise whatever publish reports.
                val saved = response.use {
                    val body = it.body
                    if (!it.isSuccessful || body == null) return@use false
                    target.outputStream().use { out -> body.byteStream().copyTo(out) }
                    publish(target, name, type)
                }
                target.delete()
                mainHandler.post { ToastUtils2.show(if (saved) "已保存到相册" else "下载失败") }
            }
        })
    }

    private fun publish(file: File, name: String, type: Int): Boolean {
        // Any other type falls back to a picture in Pictures; the directory gets a trailing
        // separator, e.g. Music plus the separator for songs.
        val (mediaType, dir) = when (type) {
            TYPE_AUDIO -> AndroidQMediaUtils.MediaType.AUDIO to Environment.DIRECTORY_MUSIC
            TYPE_VIDEO -> AndroidQMediaUtils.MediaType.VIDEO to Environment.DIRECTORY_DCIM
            else -> AndroidQMediaUtils.MediaType.IMAGE to Environment.DIRECTORY_PICTURES
        }
        return AndroidQMediaUtils.saveMedia(file.absolutePath, name, mediaType, "", dir + File.separator) != null
    }

    /** Stops a download still running. */
    fun cancel() {
        call?.cancel()
        call = null
    }

    fun release() {
        cancel()
        mainHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_AUDIO = 1
        const val TYPE_VIDEO = 6

        private val client by lazy { OkHttpClient() }
    }
}
