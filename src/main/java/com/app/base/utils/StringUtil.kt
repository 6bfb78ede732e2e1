package com.app.base.utils

import java.security.MessageDigest
import kotlin.random.Random

object StringUtil {

    /** A random number from [min] up to, not including, [max]; [min] when the range is empty. */
    @JvmStatic
    fun getNum(min: Int, max: Int): Int = if (max <= min) min else Random.nextInt(min, max)

    /** The MD5 digest of [text] as 32 lower-case hex digits. */
    @JvmStatic
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
