/*
 * Callback for a CheckPlanData result that discards it and returns Unit.
 */
package com.solvinix.mainapp.aivideo

import com.solvinix.mainapp.data.model.CheckPlanData

internal object CheckPlanResultIgnorer : Function1<CheckPlanData, Unit> {
    override fun invoke(result: CheckPlanData) {
        // to do nothing
    }
}
