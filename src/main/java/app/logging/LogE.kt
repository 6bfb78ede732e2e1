/*
 * Adds logE(), so any nullable string can log itself at error level.
 */
package app.logging

fun String?.logE() = Logger.e(this)
