/*
 * Casts each emission to ApiResult and hands its TaskAdMaxLingliData to the callback, with a fresh
 * TaskAdMaxLingliData given to orElse as the fallback value.
 */
package com.solvinix.mainapp.signin.presentation

import base.data.net.api.response.result.ApiResult
import com.solvinix.mainapp.signin.data.TaskAdMaxLingliData
import io.reactivex.functions.Consumer

internal class TaskMaxLingliSuccessConsumer(private val onResponse:(TaskAdMaxLingliData)->Unit): Consumer<Any> {
    override fun accept(t: Any) {
        onResponse((t as ApiResult<TaskAdMaxLingliData>).orElse(
            TaskAdMaxLingliData()))
    }
}
