/*
 * Wraps one LingliDescData under new_policy, parcelable, defaulting to a newly constructed
 * instance.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelLingliDescData(
    var new_policy: LingliDescData = LingliDescData()
) : Parcelable
