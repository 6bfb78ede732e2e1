/*
 * Replaces any error with an empty TaskAdListData and passes that to the callback instead.
 */
package com.solvinix.mainapp.signin.presentation

import com.solvinix.mainapp.signin.data.TaskAdListData
import io.reactivex.functions.Consumer

internal class TaskListErrorConsumer(private val onResponse:(TaskAdListData)->Unit): Consumer<Any> {
    override fun accept(t: Any) {
        onResponse(TaskAdListData())
    }
}
