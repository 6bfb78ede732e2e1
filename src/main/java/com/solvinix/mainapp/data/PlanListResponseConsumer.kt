package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.PlanDataBean
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class PlanListResponseConsumer (private val resp: Function1<PlanDataBean, Unit>) : Consumer<a<PlanDataBean>> {
    /**
     * The callback gets f's return value; a new PlanDataBean is built on every call.
     */
    override fun accept(result: a<PlanDataBean>) {
        val data = result.f(PlanDataBean())
        resp.invoke(data)
    }
}
