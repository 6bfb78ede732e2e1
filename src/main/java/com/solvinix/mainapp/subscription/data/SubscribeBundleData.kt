/*
 * Parcelable set of subscribe-page launch options; @Parcelize generates the parcel code from these
 * properties, and each has a default, so callers pass any subset.
 */
package com.solvinix.mainapp.subscription.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SubscribeBundleData(
    /**
     * 开通后跳转目标页面
     */
    val targetPage: Int = 1,
    /**
     * 进入开通页面来源
     */
    val fromPosition: String = "",
    /**
     * 来源模板名称
     */
    val modelName: String = "",
    /**
     * 是否是当前页面第一次开始付费
     */
    val firstStart: Boolean = false,
    /**
     * 是否完成延长vip购买
     */
    val isExtendVip: Boolean = false
) : Parcelable
