/*
 * Holds the plan payload that Gson maps from displayed_plans and discount_plans, both empty by
 * default.
 */
package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 *    desc   : 计划数据
 */
data class PlanDataBean(
    @SerializedName("displayed_plans")
    val showPlans: List<PlanLevel> = emptyList(),
    @SerializedName("discount_plans")
    val discountPlans: List<DisCountPlan> = emptyList()
) {
    /**
     * Prints both lists through each element's own toString.
     */
    override fun toString(): String = "PlanDataBean(showPlans=${showPlans}, discountPlans=${discountPlans})"
}
