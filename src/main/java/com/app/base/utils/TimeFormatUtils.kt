package com.app.base.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Times and dates as the screens show them. */
object TimeFormatUtils {

    private const val DEFAULT_PATTERN = "yyyy-MM-dd HH:mm"

    /** A play position or length in milliseconds as "mm:ss" ("h:mm:ss" from an hour on). */
    @JvmStatic
    fun formatTime(millis: Long): String = formatSeconds(millis / 1000)

    @JvmStatic
    fun formatTime(millis: Int): String = formatTime(millis.toLong())

    /** A moment (epoch milliseconds, or seconds for values below 10^12) in [pattern]; an empty pattern is "yyyy-MM-dd HH:mm". */
    @JvmStatic
    fun formatTime(time: Long, pattern: String): String {
        val millis = if (time < 1_000_000_000_000L) time * 1000 else time
        return formatDate(Date(millis), pattern)
    }

    @JvmStatic
    fun format(millis: Long): String = formatTime(millis)

    @JvmStatic
    fun toTimeStr(millis: Long): String = formatTime(millis)

    /** A length in seconds as "mm:ss". */
    @JvmStatic
    fun formatDuration(seconds: Long): String = formatSeconds(seconds)

    @JvmStatic
    fun formatDuration(seconds: Int): String = formatSeconds(seconds.toLong())

    @JvmStatic
    fun formatDate(date: Date, pattern: String): String =
        SimpleDateFormat(pattern.ifEmpty { DEFAULT_PATTERN }, Locale.getDefault()).format(date)

    /** Today as the number yyyyMMdd, e.g. 20240512. */
    @JvmStatic
    fun getToday(): Long = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date()).toLong()

    @JvmStatic
    fun getCurrent(): Long = System.currentTimeMillis()

    /** Whether two moments (epoch milliseconds) fall on the same calendar day. */
    @JvmStatic
    fun isSameDay(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun isNotToday(time: Long): Boolean = !isSameDay(time, getCurrent())

    /** Whether a day (24 hours) has passed since [lastTime] (epoch milliseconds). */
    @JvmStatic
    fun isIntervalPassed(lastTime: Long): Boolean = getCurrent() - lastTime >= DAY_MILLIS

    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    private fun formatSeconds(totalSeconds: Long): String {
        val seconds = if (totalSeconds < 0) 0 else totalSeconds
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val rest = seconds % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
        else String.format(Locale.US, "%02d:%02d", minutes, rest)
    }
}

/** A countdown in milliseconds as "mm:ss:SS" (minutes, seconds, hundredths). */
fun formatCountdown(millis: Int): String {
    val value = if (millis < 0) 0 else millis
    return String.format(Locale.US, "%02d:%02d:%02d", value / 60000, value % 60000 / 1000, value % 1000 / 10)
}

fun formatDate(date: Date, pattern: String): String = TimeFormatUtils.formatDate(date, pattern)

/** Whether [time] (epoch milliseconds) is today. */
fun isToday(time: Long): Boolean = TimeFormatUtils.isSameDay(time, System.currentTimeMillis())
