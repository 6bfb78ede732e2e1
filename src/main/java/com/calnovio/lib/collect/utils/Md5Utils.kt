package com.calnovio.lib.collect.utils

import java.security.MessageDigest

object Md5Utils {

    /** The MD5 digest of [text] (UTF-8) as 32 lower-case hex digits. */
    @JvmStatic
    fun MD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
