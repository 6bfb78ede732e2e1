/*
 * Parcelable reduce-code result; config and detail default to fresh empty instances, so neither is
 * null.
 */
package com.solvinix.mainapp.subscription.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SubscribeReduceCodeData(
    val config: SubscribeReduceCodeConfigData = SubscribeReduceCodeConfigData(),
    val detail: SubscribeReduceCodeDetailData = SubscribeReduceCodeDetailData(),
    /**
     * 错误时提示内容
     */
    val errorMsg: String = ""
) : Parcelable
