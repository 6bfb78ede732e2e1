/*
 * Error consumer that ignores the throwable and hands the callback a newly built default
 * AIVideoCreativityData on every error.
 */
package com.solvinix.mainapp.aivideo

import com.solvinix.mainapp.aivideo.data.AIVideoCreativityData
import io.reactivex.functions.Consumer

internal class CreativityErrorConsumer<T : Throwable>(
    private val callback: (AIVideoCreativityData) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        callback(AIVideoCreativityData())
    }
}
