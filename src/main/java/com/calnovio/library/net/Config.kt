package com.calnovio.library.net

import com.blankj.utilcode.util.AppUtils
import com.calnovio.library.net.utils.Util

/** Headers that every request of the app carries besides the user token. */
object Config {

    @JvmStatic
    fun getPublicHead(): Map<String, String> = linkedMapOf(
        "os" to "android",
        "version" to (AppUtils.getAppVersionName() ?: ""),
        "serial-k" to Util.getDevicesId()
    )
}
