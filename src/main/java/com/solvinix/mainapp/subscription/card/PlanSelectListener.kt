package com.solvinix.mainapp.subscription.card

import com.solvinix.mainapp.data.model.Plan

/**
 * Callback interface that reports the chosen Plan along with its adapter position.
 */
interface PlanSelectListener {
    fun onPlanSelected(position: Int, item: Plan)
}
