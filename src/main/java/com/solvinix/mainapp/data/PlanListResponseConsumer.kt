package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.PlanDataBean
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class PlanListResponseConsumer (private val resp: Function1<PlanDataBean, Unit>) : Consumer<Optional<PlanDataBean>> {
    /**
     * The callback gets orElse's return value; a new PlanDataBean is built on every call.
     */
    override fun accept(result: Optional<PlanDataBean>) {
        val data = result.orElse(PlanDataBean())
        resp.invoke(data)
    }
}
