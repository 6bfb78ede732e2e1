/*
 * Holds a switch flag and two strings, which default to false and empty.
 */
package com.solvinix.mainapp.data.model

data class ADData(
    val switch: Boolean = false,
    val app: String = "",
    val open: String = "")
