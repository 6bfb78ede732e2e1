/*
 * Click handler that opens the bound item through the adapter's listener, flagging it for autoplay
 * first.
 */
package com.solvinix.mainapp.aimusic.card

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aimusic.data.AIMusicItemData

internal class RecommendCardItemClick(
    private val data: AIMusicItemData,
    private val holder: ContainerViewHolder,
    private val adapter: AIMusicHomeRecommendCardAdapter,
    private val position: Int,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Set before the callback so the listener sees autoPlay as true; the flag stays set on the
        // item even when no listener is present.
        data.autoPlay = true
        adapter.listener?.onItemClick(data)
    }
}
