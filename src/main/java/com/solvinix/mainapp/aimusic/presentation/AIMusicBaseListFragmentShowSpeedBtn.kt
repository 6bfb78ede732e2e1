/*
 * After waiting waitingShowTime, clears the speed-button flag and, if not stopped, shows the speed
 * button on the first waiting item with status 0 that lacks it. After 300 ms it also marks the
 * next item as waiting with the button; any exception is only logged.
 */
package com.solvinix.mainapp.aimusic.presentation

import com.android.base.utils.common.findIndex
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import kotlinx.coroutines.delay
import logging.core.Logger

/**
 * 显示等待状态
 */
internal suspend fun AIMusicBaseListFragment.showSpeedBtn(waitingShowTime: Long) {
  delay(waitingShowTime)
  setSpeedBtnShowing(false)
  try {
    if (isStopped) return

    val myItems = listAdapter.getItems()
    // 第一个处于等待中、尚未显示加速按钮且状态为 0 的条目
    val waitingStartItem = myItems.find { it is AIMusicItemData && it.waiting && !it.showSpeed && it.status == 0 }
    // startIndex uses the same predicate, so it points at waitingStartItem; when that item is
    // last, startIndex + 1 is out of range and control jumps to the catch.
    val startIndex = myItems.indexOfFirst { it is AIMusicItemData && it.waiting && !it.showSpeed && it.status == 0 }
    if (waitingStartItem is AIMusicItemData) {
      waitingStartItem.showSpeed = true
      listAdapter.updateItem(waitingStartItem)

      // 等待条目的下一项
      val endItem = myItems[startIndex + 1]
      delay(300)
      if (endItem is AIMusicItemData) {
        endItem.waiting = true
        endItem.showSpeed = true
        // 刷新 index+1 位置的item
        listAdapter.updateItem(endItem)
      }
    }
  } catch (e: Exception) {
    Logger.error("error: $e")
  }
}
