/*
 * Passes msg, which may be null, straight to Logger.e here.
 */
package log.util

fun logE(msg: String?) = Logger.e(msg)
