/*
 * Casts each emission to ApiResult and hands its TaskAdListData to the callback, with a fresh
 * TaskAdListData given to orElse as the fallback.
 */
package com.solvinix.mainapp.signin.presentation

import base.data.net.api.response.result.ApiResult
import com.solvinix.mainapp.signin.data.TaskAdListData
import io.reactivex.functions.Consumer

internal class TaskListSuccessConsumer(private val onResponse:(TaskAdListData)->Unit): Consumer<Any> {
    override fun accept(t: Any) {
        onResponse((t as ApiResult<TaskAdListData>).orElse(
            TaskAdListData()))
    }
}
