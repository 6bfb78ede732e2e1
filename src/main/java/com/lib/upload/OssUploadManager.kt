/*
 * Holds one set of storage credentials and streams files to them with OkHttp. init stores the
 * server's OSSUploadData, and checkToken reports whether it is missing or near expiry. put, called
 * by the provider subclasses, sends one file and reports progress, failure or the served URL to
 * the callback. Each call reads the credentials once, so a later init does not change an upload
 * already started.
 */
package com.lib.upload

import android.content.Context
import android.net.Uri
import com.aliyun.upload.OSSUploadData
import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.source

/**
 * Uploads files to the object storage that the server's OSS credentials name: each file is PUT to
 * `endpoint/bucket/dir+name`, and the URL it is then served at (`host/dir+name`) is reported.
 */
abstract class OssUploadManager(private val tokenHeader: String) {

    /**
     * Written by init on any thread and read by each call, so every call sees the latest
     * credentials.
     */
    @Volatile
    private var ossData: OSSUploadData? = null

    /**
     * Built on the first upload and shared by all later ones; the two-minute write timeout leaves
     * room for large files.
     */
    private val client by lazy {
        OkHttpClient.Builder().writeTimeout(120, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()
    }

    /**
     * context is not used. Until this runs, put fails at once and checkToken reports the token as
     * expired.
     */
    fun init(context: Context, data: OSSUploadData) {
        ossData = data
    }

    fun isInit(): Boolean = ossData != null

    /** Tells [callback] whether the credentials are missing or expire within a minute. */
    fun checkToken(callback: UploadOSSCallback) {
        val data = ossData
        // Kept in seconds to match expiration. An expiration of 0 or less counts as never
        // expiring, and one within 60 seconds counts as expired: expiration 1000 with now 941
        // gives true.
        val now = System.currentTimeMillis() / 1000
        callback.checkTokenExpired(data == null || (data.expiration > 0 && data.expiration - 60 <= now))
    }

    fun checkTokenExpired(callback: UploadOSSCallback) = checkToken(callback)

    protected fun put(name: String, uri: Uri, callback: UploadOSSCallback) {
        val data = ossData
        if (data == null) {
            callback.uploadImgOnFailure("upload storage is not set up")
            return
        }
        // dir and name are joined with nothing between them, e.g. dir "img/" and name "a.jpg" give
        // "img/a.jpg", used in both the PUT URL and the reported URL.
        val key = data.dir + name
        // A file that can't be opened (no provider for its scheme, gone, not allowed) is a failed upload.
        val body = try {
            UriBody(uri, callback)
        } catch (e: Exception) {
            callback.uploadImgOnFailure(e.toString())
            return
        }
        val request = Request.Builder()
            .url(data.endpoint.trimEnd('/') + "/" + data.bucket + "/" + key)
            .header(tokenHeader, data.security_token)
            .put(body)
            .build()
        // Runs off the calling thread, so the callback's methods are called on OkHttp's thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.uploadImgOnFailure(e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on both the success and the failure path.
                response.use {
                    if (it.isSuccessful) {
                        callback.uploadImgOnSuccess(UploadCallbackData(uri, data.host.trimEnd('/') + "/" + key))
                    } else {
                        callback.uploadImgOnFailure("upload failed: HTTP ${it.code}")
                    }
                }
            }
        })
    }

    /** The file behind [uri] as a request body that reports the share of it sent. */
    private class UriBody(private val uri: Uri, private val callback: UploadOSSCallback) : RequestBody() {
        private val resolver = Utils.getApp().contentResolver
        /**
         * Measured once, here. When the provider gives no size, the value is -1, which makes
         * OkHttp send the body chunked and turns progress off.
         */
        private val length = if (uri.scheme == "file") File(uri.path!!).length()
            else resolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L

        override fun contentType(): MediaType? =
            (resolver.getType(uri) ?: "application/octet-stream").toMediaTypeOrNull()

        override fun contentLength(): Long = length

        override fun writeTo(sink: BufferedSink) {
            val input = resolver.openInputStream(uri) ?: throw IOException("cannot read $uri")
            input.source().use { source ->
                var sent = 0L
                while (true) {
                    val read = source.read(sink.buffer, 64 * 1024L)
                    if (read < 0) break
                    sink.emitCompleteSegments()
                    sent += read
                    // For example, 32768 of 131072 bytes sent gives 25.
                    if (length > 0) callback.uploadImgOnProgress((sent * 100 / length).toInt(), uri)
                }
            }
        }
    }
}
