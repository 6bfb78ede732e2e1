package com.app.base.config

import android.content.pm.PackageManager
import com.app.base.AppContext

/** Build-time settings of the app, read from the manifest's meta-data. */
object AppSettings {

    private const val CHANNEL_KEY = "CHANNEL"
    private const val DEFAULT_CHANNEL = "official"

    /** The market channel the app was built for ("official" when the manifest names none). */
    @JvmStatic
    fun channel(): String {
        val app = AppContext.get()
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(CHANNEL_KEY)?.toString() ?: DEFAULT_CHANNEL
    }

    @JvmStatic
    fun appChannelId(): String = channel()
}
