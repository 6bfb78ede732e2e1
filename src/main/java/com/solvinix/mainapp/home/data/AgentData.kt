/*
 * Parcelable holder pairing an origin code and nullable string with Lingli settings, tab rules and
 * video detail, each defaulting to a new instance.
 */
package com.solvinix.mainapp.home.data

import android.os.Parcelable
import com.solvinix.mainapp.aivideo.data.AIVideoDetailData
import kotlinx.android.parcel.Parcelize

/**
 * JvmOverloads gives Java callers constructors that omit trailing arguments.
 */
@Parcelize
class AgentData @JvmOverloads constructor(
    val fromType: Int = 0,
    val fromData: String? = "",
    var lingliData: AgentLingliData = AgentLingliData(),
    var lingliRuleData: AgentLingliRuleData =AgentLingliRuleData(),
    var videoDetailData: AIVideoDetailData =AIVideoDetailData()
) : Parcelable
