/*
 * Groups plans into active and expired lists, read from active_plans and expired_plans, both empty
 * by default.
 */
package com.solvinix.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 *    desc   : 计划清单列表数据
 */
data class PlanList(
    @SerializedName("active_plans")
    val activePlans: List<Plan> = emptyList(), //可用活跃中的计划
    @SerializedName("expired_plans")
    val expiredPlans: List<Plan> = emptyList() //过期计划
) {
    /**
     * Counts both lists together, so 3 active and 2 expired plans give 5.
     */
    fun planCount(): Int = activePlans.size + expiredPlans.size

    override fun toString(): String = "PlanList(activePlans=${activePlans}, expiredPlans=${expiredPlans})"
}
