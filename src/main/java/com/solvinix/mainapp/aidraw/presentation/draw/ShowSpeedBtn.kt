/*
 * After waitingShowTime milliseconds, marks the first eligible waiting DrawMessage to show its
 * speed button and refreshes that row.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.data.DrawMessage
import logging.util.Logger
import kotlinx.coroutines.delay

internal suspend fun AIDrawBaseFragment.showSpeedBtn(waitingShowTime: Long) {
    // The delay sits outside the try, so cancellation while waiting ends the call without logging.
    delay(waitingShowTime)
    AIDrawBaseFragment.setSpeedBtnShown(this, false)
    try {
        if (isPageInvalid()) return
        // First waiting message with status 1 or 2 that does not show the speed button yet
        val firstMatch = drawAdapter.currentList().firstOrNull {
            it is DrawMessage &&
                it.waiting &&
                !it.showSpeed &&
                (it.status == 1 || it.status == 2)
        }
        when (firstMatch) {
            is DrawMessage -> {
                with(firstMatch) {
                    // Only one item changes per call: with waiting statuses 3, 1, 2, just the
                    // status-1 item is flagged.
                    showSpeed = true
                    val target = firstMatch
                    drawAdapter.updateItem(target)
                }
            }
            else -> Unit
        }
    } catch (e: Exception) {
        Logger.error("error: $e")
    }
}
