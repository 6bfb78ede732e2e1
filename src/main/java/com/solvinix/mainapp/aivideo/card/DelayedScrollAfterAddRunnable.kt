/*
 * Runnable that AIVideoUploadMultipleImgCard posts after an image is added; it scrolls the card's
 * image list to its second-to-last entry.
 */
package com.solvinix.mainapp.aivideo.card

import androidx.recyclerview.widget.RecyclerView
import com.solvinix.mainapp.aivideo.data.AIVideoUploadMultipleCardItemData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.RecyclerViewUtils

/**
 * 延迟滚动任务 添加后滚动到位置 长度-2
 */
internal class DelayedScrollAfterAddRunnable(
        private val adapter: AIVideoSelectedImgAdapter,
        private val card: AIVideoUploadMultipleImgCard,
        data: AIVideoUploadMultipleCardItemData
) : Runnable {
    /** 执行滚动 滚动RecyclerView至合适位置 */
    override fun run() {
        // The view is looked up on the card when the runnable runs, not when it is posted.
        val view = card.findViewById<RecyclerView>(R.id.rvVideoSelectedImg)
        // Size is read at run time; [A, B, +] gives index 1, the newest image just before the add
        // entry.
        val targetPos = adapter.size() - 2
		RecyclerViewUtils.scrollToItem(view, targetPos)
    }
}
