package com.solvinix.mainapp.subscription.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * code的配置
 */
@Parcelize
class SubscribeReduceCodeConfigData(
    /**
     * 折扣金额
     */
    val amount: Int = 0
) : Parcelable
