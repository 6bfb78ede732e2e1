/*
 * Gives a device id. It prefers the system's Android id, and otherwise makes a random UUID once
 * and keeps it in the default shared preferences, so later calls return the same id.
 */
package com.calnovio.library.net.utils

import android.annotation.SuppressLint
import android.provider.Settings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import java.util.UUID

object Util {

    private const val DEVICE_ID_KEY = "net_device_id"

    /** The device's Android id; where it has none, an id made once and kept. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDevicesId(): String {
        val androidId = Settings.Secure.getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        val sp = SPUtils.getInstance()
        // ifEmpty makes and stores a new id only while none is stored yet.
        return sp.getString(DEVICE_ID_KEY, "").ifEmpty {
            UUID.randomUUID().toString().also { sp.put(DEVICE_ID_KEY, it) }
        }
    }

    @JvmStatic
    fun getAppVersionName(): String = AppUtils.getAppVersionName() ?: ""
}
