/*
 * A CheckPlanData callback that drops its argument, for callers wanting no result.
 */
package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.CheckPlanData

internal object CheckPlanIgnoreCallback : (CheckPlanData) -> Unit {
    override fun invoke(it: CheckPlanData) {
    }
}
