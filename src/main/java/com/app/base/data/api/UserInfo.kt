/*
 * Holds one user's id, name, remark, text, image and numeric type as a Parcelable value, so it can
 * travel in Android bundles and intents; @Parcelize generates the parcel code from the constructor
 * properties.
 */
package com.app.base.data.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserInfo(
        var UserId: String = "",
        var Name: String = "",
        var Remark: String = "",
        val Text: String = "",
        val Image: String = "",
        val type: Int = 0
) : Parcelable {
    /**
     * Appends each property by name in declaration order, so a type of 2 ends the text with ",
     * type=2)".
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("UserInfo(UserId=")
        sb.append(UserId)
        sb.append(", Name=")
        sb.append(Name)
        sb.append(", Remark=")
        sb.append(Remark)
        sb.append(", Text=")
        sb.append(Text)
        sb.append(", Image=")
        sb.append(Image)
        sb.append(", type=")
        sb.append(type)
        sb.append(')')
        return sb.toString()
    }
}
