/*
 * Replaces any error with an empty TaskAdMaxLingliData and passes that to the callback instead.
 */
package com.solvinix.mainapp.signin.presentation

import com.solvinix.mainapp.signin.data.TaskAdMaxLingliData
import io.reactivex.functions.Consumer

internal class TaskMaxLingliErrorConsumer(private val onResponse:(TaskAdMaxLingliData)->Unit): Consumer<Any> {
    override fun accept(t: Any) {
        onResponse(TaskAdMaxLingliData())
    }
}
