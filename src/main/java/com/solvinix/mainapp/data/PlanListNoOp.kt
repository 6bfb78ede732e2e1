/*
 * Callback that ignores the PlanDataBean it receives, for callers that need no result.
 */
package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.PlanDataBean

internal object PlanListNoOp : Function1<PlanDataBean, Unit> {
    override fun invoke(plan: PlanDataBean) {

    }
}
