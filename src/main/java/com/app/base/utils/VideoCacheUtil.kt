package com.app.base.utils

import android.content.Context
import java.io.File

/** The played videos kept on the device (cacheDir/video-cache). */
object VideoCacheUtil {

    const val CACHE_DIR = "video-cache"

    @JvmStatic
    fun clearCache(context: Context) {
        File(context.cacheDir, CACHE_DIR).deleteRecursively()
    }
}
