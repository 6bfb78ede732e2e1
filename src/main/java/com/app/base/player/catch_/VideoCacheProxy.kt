package com.app.base.player.catch_

import android.content.Context
import com.app.base.utils.VideoCacheUtil
import com.calnovio.lib.collect.utils.Md5Utils
import com.calnovio.library.net.HttpClientUtil
import okhttp3.Request
import timber.log.Timber
import java.io.File

/**
 * The media cache under cacheDir/video-cache (VideoCacheUtil.CACHE_DIR): a URL whose file has been
 * fetched whole plays from the file, any other URL plays from the network.
 */
class VideoCacheProxy private constructor(context: Context) {

    private val dir = File(context.applicationContext.cacheDir, VideoCacheUtil.CACHE_DIR)

    /** The cached file's path when the URL is cached, else the URL itself. */
    fun getProxyUrl(url: String?): String? {
        if (url == null) return null
        val file = cacheFile(url)
        return if (file.exists()) file.absolutePath else url
    }

    fun isCached(url: String): Boolean = cacheFile(url).exists()

    /** Fetches [url] into the cache (blocking); true when the file is there afterwards. */
    fun cache(url: String): Boolean {
        if (!url.startsWith("http")) return false
        val file = cacheFile(url)
        if (file.exists()) return true
        dir.mkdirs()
        val part = File(dir, file.name + ".download")
        return try {
            HttpClientUtil.getHttpClient().okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { rsp ->
                val body = rsp.body
                if (!rsp.isSuccessful || body == null) return false
                part.outputStream().use { out -> body.byteStream().copyTo(out) }
            }
            part.renameTo(file)
        } catch (e: Exception) {
            Timber.w(e, "video cache failed: %s", url)
            part.delete()
            false
        }
    }

    private fun cacheFile(url: String): File {
        val ext = url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
        return File(dir, Md5Utils.MD5(url) + if (ext.isEmpty() || ext.length > 5) "" else ".$ext")
    }

    companion object {
        @Volatile
        private var proxy: VideoCacheProxy? = null

        @JvmStatic
        fun get(context: Context): VideoCacheProxy =
            proxy ?: synchronized(this) { proxy ?: VideoCacheProxy(context).also { proxy = it } }
    }
}
