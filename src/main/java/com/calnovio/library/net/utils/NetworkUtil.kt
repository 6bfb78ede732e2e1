package com.calnovio.library.net.utils

import com.blankj.utilcode.util.NetworkUtils

object NetworkUtil {

    /** Whether the device has a connected network. */
    @JvmStatic
    fun isConnected(): Boolean = NetworkUtils.isConnected()
}
