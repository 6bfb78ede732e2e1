package com.solvinix.mainapp.aivideo

import com.solvinix.mainapp.data.model.CheckPlanData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal class CheckPlanConsumer<T : Optional<CheckPlanData>>(
    private val callback: (CheckPlanData) -> Unit
) : Consumer<T> {

    override fun accept(t: T) {
        // A new CheckPlanData is built per call; the callback gets orElse's result.
        callback(t.orElse(CheckPlanData()))
    }
}
