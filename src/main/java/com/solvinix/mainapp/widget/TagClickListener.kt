/*
 * Handles a tag click from CreatorContentView by moving the tag adapter's selected row and then
 * passing the tag to callback. The selection change is posted to the rvTypes list, so callback
 * runs before the highlight moves.
 */
package com.solvinix.mainapp.widget

import androidx.recyclerview.widget.RecyclerView

import com.solvinix.mainapp.home.presentation.creator.data.Tag
import com.solvinix.mainapp.main.R
import util.log.loge

class TagClickListener(
    private val view: CreatorContentView,
    private val callback: (Tag) -> Unit
) : CreatorContentView.TagAdapter.TagSelectListener {

    override fun onItemClick(position: Int, tag: Tag) {
        // Posting defers the adapter update to the list's message queue; any exception there is
        // logged, not rethrown.
        view.findViewById<RecyclerView>(R.id.rvTypes).post {
            try {
                view.tagAdapter.apply {
                    val preIndex = selectedIndex
                    selectedIndex = position
                    // Both the old and new rows are redrawn so the old one loses its selected
                    // look; if they are equal, that row is notified twice.
                    notifyItemChanged(preIndex)
                    notifyItemChanged(selectedIndex)
                }
            } catch (e: Exception) {
                "error: $e".loge()
            }
        }
        callback.invoke(tag)
    }
}
