/*
 * On a click, calls the listener's onItemPlayStateChanged with the negated is_like, the adapter's
 * fromModelId, the position and the item; the item is left unchanged.
 */
package com.solvinix.mainapp.aimusic.card

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aimusic.data.AIMusicItemData

internal class HotCardLikeClick(val data: AIMusicItemData, val holder: ContainerViewHolder, val adapter: AIMusicHotCardAdapter, val position: Int) : ((View) -> Unit) {
    override fun invoke(v: View) {
        adapter.listener?.onItemPlayStateChanged(!data.is_like, adapter.fromModelId, position, data)
    }
}
