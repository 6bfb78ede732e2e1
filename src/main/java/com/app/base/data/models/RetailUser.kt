/*
 * Parcelable user record that Gson fills from snake_case JSON keys, nesting a RetailUserData that
 * defaults to a new empty instance.
 */
package com.app.base.data.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RetailUser(
    @SerializedName("is_talent") val isTalent: Boolean = false,
    @SerializedName("retail_level") val level: Int = 1,
    @SerializedName("retail_white_list") val retailWhiteList: Boolean = false,
    @SerializedName("u_user") val user: RetailUserData = RetailUserData()
): Parcelable
