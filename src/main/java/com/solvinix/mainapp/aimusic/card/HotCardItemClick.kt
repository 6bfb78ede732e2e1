/*
 * On a click, passes the bound item, its position and the adapter's fromModelId to the hot adapter
 * listener's onItemLike; without a listener nothing happens.
 */
package com.solvinix.mainapp.aimusic.card

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aimusic.data.AIMusicItemData

internal class HotCardItemClick(val data: AIMusicItemData, val holder: ContainerViewHolder, val adapter: AIMusicHotCardAdapter, val position: Int) : ((View) -> Unit) {
    override fun invoke(v: View) {
        adapter.listener?.onItemLike(adapter.fromModelId, position, data)
    }
}
