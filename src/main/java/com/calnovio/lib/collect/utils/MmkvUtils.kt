package com.calnovio.lib.collect.utils

import com.blankj.utilcode.util.SPUtils

/** The collection library's key-value store, kept in shared preferences. */
object MmkvUtils {

    private const val STORE = "collect_kv"

    @JvmStatic
    fun decodeString(key: String): String? =
        SPUtils.getInstance(STORE).getString(key, null)

    @JvmStatic
    fun encode(key: String, value: String?) =
        SPUtils.getInstance(STORE).put(key, value)
}
