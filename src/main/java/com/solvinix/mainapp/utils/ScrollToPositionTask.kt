/*
 * A Runnable that, each time it runs, smooth-scrolls the stored RecyclerView to the stored
 * position.
 */
package com.solvinix.mainapp.utils

import androidx.recyclerview.widget.RecyclerView

class ScrollToPositionTask(private val recyclerView: RecyclerView, private val position: Int) : Runnable {
    override fun run() {
        recyclerView.smoothScrollToPosition(position)
    }
}
