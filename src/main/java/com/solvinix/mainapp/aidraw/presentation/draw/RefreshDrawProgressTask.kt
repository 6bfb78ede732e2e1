/*
 * Waits 100 ms, then asks the fragment to refresh the draw progress.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.data.DrawMessage
import kotlinx.coroutines.delay

/**
 * 刷新绘画效果图进度任务
 */
internal suspend fun AIDrawBaseFragment.runRefreshDrawProgress(data: DrawMessage) {
    delay(100L)
    updateDrawProgress()
}
