/*
 * Waits 300 ms, then tells the task's fragment to finish refreshing.
 */
package com.solvinix.mainapp.aimusic.presentation

import kotlinx.coroutines.delay

suspend fun LoadDataTask.delayAndRefresh() {
    // 延迟
    delay(300L)

    fragment.finishRefresh()
}
