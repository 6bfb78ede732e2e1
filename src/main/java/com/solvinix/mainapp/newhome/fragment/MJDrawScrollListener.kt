/*
 * On each scroll, sets the title bar's alpha from the list's vertical offset. When the fragment
 * reports more pages and no load in flight, it also asks for the next page as the end of the list
 * nears.
 */
package com.solvinix.mainapp.newhome.fragment

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.solvinix.mainapp.main.R
import eightbitlab.com.blurview.BlurView

class MJDrawScrollListener(
    private val fragment: NewHomeMJDrawFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.updateTitleBarAlpha(
            fragment.requireView().findViewById<BlurView>(R.id.titleBarNewHomeMjDraw),
            recyclerView.computeVerticalScrollOffset()
        )

        if (fragment.hasMore && fragment.loading.not()) {
            (recyclerView.layoutManager as? StaggeredGridLayoutManager)?.run {
                val lastVisibleItemPositions = findLastVisibleItemPositions(null)
                val lastVisibleItemPosition = lastVisibleItemPositions.maxOrNull()
                // maxOrNull takes the furthest column, and null means no item is visible. With 20
                // items, loading starts once that position reaches 17.
                if (lastVisibleItemPosition != null && lastVisibleItemPosition >= itemCount - 3) {
                    fragment.loadListData()
                }
            }
        }
    }
}
