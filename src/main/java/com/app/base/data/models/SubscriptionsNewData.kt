/*
 * Parcelable set of mutable VIP strings, all defaulting to empty; key, level and expiry each have
 * a matching _name field.
 */
package com.app.base.data.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubscriptionsNewData(
    var vip_key: String = "",
    var vip_name: String = "",
    var vip_level: String = "",
    var vip_level_name: String = "",
    var vip_expire: String = "",
    var vip_expire_name: String = ""
) : Parcelable {
}
