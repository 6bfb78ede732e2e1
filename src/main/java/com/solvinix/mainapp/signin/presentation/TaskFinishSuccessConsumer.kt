/*
 * Casts each emission to ApiResult and hands its TaskAdDoneData to the callback, with a fresh
 * TaskAdDoneData given to orElse as the fallback value.
 */
package com.solvinix.mainapp.signin.presentation

import base.data.net.api.response.result.ApiResult
import com.solvinix.mainapp.signin.data.TaskAdDoneData
import io.reactivex.functions.Consumer

internal class TaskFinishSuccessConsumer(private val onResponse:(TaskAdDoneData)->Unit): Consumer<Any> {
    override fun accept(t: Any) {
        onResponse( (t as ApiResult<TaskAdDoneData>).orElse(
            TaskAdDoneData()))
    }
}
