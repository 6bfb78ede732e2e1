/*
 * Replaces any error with an empty TaskAdDoneData and passes that to the callback instead.
 */
package com.solvinix.mainapp.signin.presentation

import com.solvinix.mainapp.signin.data.TaskAdDoneData
import io.reactivex.functions.Consumer

internal class TaskFinishErrorConsumer(private val onResponse:(TaskAdDoneData)->Unit): Consumer<Any> {
    override fun accept(t: Any) {
        onResponse(TaskAdDoneData())
    }
}
