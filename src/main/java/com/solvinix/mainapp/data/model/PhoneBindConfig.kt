/*
 * Parcelable phone-binding settings: a mutable bind type, a repeat period in milliseconds
 * (86,400,000, one day, by default), and title and message text for the prompt.
 */
package com.solvinix.mainapp.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PhoneBindConfig(
    var bindType: Int = 0,//默认值
    val cyclePeriod: Long = 86400L * 1000L,//1天，单位毫秒
    val title: String = "根据国家网络帐号实名制要求",
    val message: String = "请绑定手机号"
) : Parcelable
