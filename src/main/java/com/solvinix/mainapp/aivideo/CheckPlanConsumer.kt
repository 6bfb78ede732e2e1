package com.solvinix.mainapp.aivideo

import com.solvinix.mainapp.data.model.CheckPlanData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class CheckPlanConsumer<T : a<CheckPlanData>>(
    private val callback: (CheckPlanData) -> Unit
) : Consumer<T> {

    override fun accept(t: T) {
        // A new CheckPlanData is built per call; the callback gets f's result.
        callback(t.f(CheckPlanData()))
    }
}
