/*
 * Sends messages to android.util.Log under one fixed tag. The aliases debug, log, info, error and
 * logThrow call d, i or e; tag() returns a wrapper that logs debug messages under a tag the caller
 * chooses.
 */
package app.log

import android.util.Log

/** The app's logger: writes each message to android.util.Log under [TAG] (or a tag of [tag]). */
object Logger {

    private const val TAG = "MainApp"

    fun debug(msg: String?) = d(msg)

    fun d(msg: String?) {
        // A null message is logged as the text "null", because Kotlin's nullable toString returns
        // that.
        Log.d(TAG, msg.toString())
    }

    fun log(msg: String?) = i(msg)

    fun info(msg: String?) = i(msg)

    fun i(msg: String?) {
        Log.i(TAG, msg.toString())
    }

    fun warn(msg: String?) {
        Log.w(TAG, msg.toString())
    }

    fun error(msg: String?) = e(msg)

    fun logThrow(msg: String?) = e(msg)

    fun e(msg: String?) {
        Log.e(TAG, msg.toString())
    }

    fun tag(tag: String): Tagged = Tagged(tag)

    class Tagged(private val tag: String) {
        fun debug(msg: String?) {
            Log.d(tag, msg.toString())
        }
    }
}
