/*
 * Click callback that passes the owning adapter's cardType, its stored position and the item to
 * that adapter's listener. Nothing happens when the listener is null.
 */
package com.solvinix.mainapp.aivideo.card.camera

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aivideo.data.AIVideoCameraItemData

internal class AIVideoCameraItemClick(
    val data: AIVideoCameraItemData, val viewHolder: ContainerViewHolder, val owner: AIVideoCameraItemAdapter, val position: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.listener?.onItemClick(owner.cardType, position, data)
    }
}
