/*
 * Works as a View click callback for a row in the extend parent list. It forwards the row's
 * position and item to the adapter's listener.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aimusic.data.AIMusicItemData

internal class ExtendItemViewClickListener(
    private val holder: ContainerViewHolder,
    private val adapter: AIMusicExtendParentListAdapter,
    private val position: Int,
    private val item: AIMusicItemData,
) : (View) -> Unit {

    /**
     * The position and item are those captured when the listener was created. Nothing happens
     * while the adapter has no clickListener.
     */
    override fun invoke(it: View) {
        adapter.clickListener?.onItemClick(position, item)
    }
}
