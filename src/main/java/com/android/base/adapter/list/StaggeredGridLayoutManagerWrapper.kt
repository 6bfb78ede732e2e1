package com.android.base.adapter.list

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import util.log.Logger

/** A staggered grid that logs, instead of crashing on, the inconsistencies that quick list updates can cause. */
class StaggeredGridLayoutManagerWrapper(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Logger.e("error: $e")
        }
    }
}
