/*
 * Runnable that setImageList posts with a 500 ms delay; it scrolls the card's image list to its
 * second-to-last entry.
 */
package com.solvinix.mainapp.aivideo.card

import androidx.recyclerview.widget.RecyclerView
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.RecyclerViewUtils

/**
 * 延迟滚动任务 滚动到位置 长度-2
 */
internal class DelayedScrollRunnable(
        private val adapter: AIVideoSelectedImgAdapter,
        private val card: AIVideoUploadMultipleImgCard,
        private val list: List<String>
) : Runnable {
    /** 执行滚动 滚动RecyclerView至合适位置 */
    override fun run() {
        val view = card.findViewById<RecyclerView>(R.id.rvVideoSelectedImg)
        // Example: [u1, u2, u3, +] has size 4, so the target is index 2, the last image.
        val targetPos = adapter.size() - 2
		RecyclerViewUtils.scrollToItem(view, targetPos)
    }
}
