package com.solvinix.mainapp.utils

import androidx.recyclerview.widget.RecyclerView

/** Scrolling helpers for the lists of the create screens. */
object RecyclerViewUtils {

    /** Scrolls [view] smoothly until the row at [position] shows; a position outside the list does nothing. */
    @JvmStatic
    fun scrollToItem(view: RecyclerView?, position: Int) {
        val count = view?.adapter?.itemCount ?: return
        if (position in 0 until count) view.smoothScrollToPosition(position)
    }
}
