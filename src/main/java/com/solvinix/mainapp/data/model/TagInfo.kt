/*
 * Holds two tag strings, default and auto_renew, both empty by default, and is Parcelable for
 * passing between Android components.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TagInfo(val default: String = "", val auto_renew: String = "") : Parcelable {
    override fun toString(): String {
        return "TagInfo(default=$default, auto_renew=$auto_renew)"
    }
}
