/*
 * Parcelable holder for a user id read from "user_id", defaulting to 0.
 */
package com.app.base.data.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RetailUserData(
    @SerializedName("user_id") val userId: Int = 0
): Parcelable
