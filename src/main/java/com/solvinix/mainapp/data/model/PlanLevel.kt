/*
 * Describes one displayed plan tier that Gson maps from JSON. It has a name, a shown VIP level, a
 * recommended flag read from is_default, and its plans.
 */
package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 *    desc   : 展示计划
 */
data class PlanLevel (
    @SerializedName("schedule_name")
    val scheduleName: String,   //计划等级名称
    @SerializedName("vip_level")
    val vipLevel: String,   //显示vip等级
    @SerializedName("is_default")
    var isRecommend: Boolean = false,   // 默认推荐等级
    val plans: List<Plan>
) {
    /**
     * Lists every property, with the plans printed through their own toString.
     */
    override fun toString(): String = "PlanLevel(scheduleName=${scheduleName}, vipLevel=${vipLevel}, isRecommend=${isRecommend}, plans=${plans})"
}
