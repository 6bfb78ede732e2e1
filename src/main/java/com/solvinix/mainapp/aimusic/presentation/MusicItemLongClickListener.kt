/*
 * Turns a long press on a music row into the adapter's more-item callback, passing the position
 * and data bound at construction.
 */
package com.solvinix.mainapp.aimusic.presentation

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aimusic.data.AIMusicItemData

internal class MusicItemLongClickListener(
    holder: ContainerViewHolder,
    private val adapter: AIMusicViewModelListAdapter,
    secondHolder: ContainerViewHolder,
    private val data: AIMusicItemData,
    private val position: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // With no listener set nothing is called, yet returning true still marks the press as
        // consumed.
        adapter.listener?.onItemMoreClick(position, data)
        return true
    }
}
