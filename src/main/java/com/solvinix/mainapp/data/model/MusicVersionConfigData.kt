/*
 * Holds a version name and a version key as strings, both empty by default, in a plain data class
 * that is not Parcelable.
 */
package com.solvinix.mainapp.data.model

/**
 * Music Config Data include version name & version key.
 */
data class MusicVersionConfigData (
    val ver_name: String = "",
    val ver_key: String = "",
){
    override fun toString(): String{
        val b = StringBuilder("MusicVersionConfigData(ver_name=")
            .append(ver_name)
            .append(", ver_key=")
            .append(ver_key)
            .append(")")
        return b.toString()
    }
}
