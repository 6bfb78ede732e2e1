/*
 * Unwraps a check-plan ApiResponse and passes its CheckPlanData to the callback.
 */
package com.solvinix.mainapp.data

import com.solvinix.mainapp.data.model.CheckPlanData
import common.net.rx.api.response.wrapper.ApiResponse
import io.reactivex.functions.Consumer

internal class CheckPlanResponseConsumer(private val resp: (CheckPlanData) -> Unit) : Consumer<ApiResponse<CheckPlanData>> {
    override fun accept(it: ApiResponse<CheckPlanData>) {
        // orElse falls back to a fresh CheckPlanData, which callers such as
        // CheckPlanIgnoreCallback may simply drop.
        resp(it.orElse(CheckPlanData()))
    }
}
