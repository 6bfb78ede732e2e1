/*
 * Runs one upgrade download per start request on its own thread. The package is streamed from the
 * url extra into a temporary file under cacheDir/upgrade, then renamed to app_<version>.apk. The
 * outcome is reported to AppUpgradeChecker on the main looper, with failures wrapped as
 * UpgradeException, and that start request is then stopped.
 */
package com.solvinix.mainapp.upgrade

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads the upgrade package (url_key) of version_key into the app's cache and reports to
 * [AppUpgradeChecker] on the main thread; it stops when done.
 */
class UpgradeService : Service() {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Missing extras become empty strings; an empty url makes the OkHttp request builder
        // throw, and that exception lands in the failure path.
        val url = intent?.getStringExtra("url_key").orEmpty()
        val version = intent?.getStringExtra("version_key").orEmpty()
        Thread {
            val result = try {
                Result.success(download(url, version))
            } catch (e: Exception) {
                Result.failure(e)
            }
            mainHandler.post {
                result.onSuccess { AppUpgradeChecker.processOnDownloadingFileSuccessful(it) }
                result.onFailure { AppUpgradeChecker.processOnDownloadingFileFailed(it as? UpgradeException ?: UpgradeException(it.message, it)) }
                // stopSelf(startId) stops the service only if no later start request has arrived,
                // so overlapping downloads each get to report.
                stopSelf(startId)
            }
        }.start()
        return START_NOT_STICKY
    }

    private fun download(url: String, version: String): File {
        val dir = File(cacheDir, "upgrade").apply { mkdirs() }
        val file = File(dir, "app_$version.apk")
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw UpgradeException("下载失败（${response.code}）")
            val body = response.body ?: throw UpgradeException("下载失败")
            // Copying into a .tmp file first means app_<version>.apk only takes the package's name
            // once the copy has finished.
            val temp = File(dir, file.name + ".tmp")
            temp.outputStream().use { out -> body.byteStream().copyTo(out) }
            if (!temp.renameTo(file)) throw UpgradeException("保存安装包失败")
        }
        return file
    }

    companion object {
        @JvmStatic
        fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()
    }
}
