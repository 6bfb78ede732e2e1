/*
 * Click handler that asks the adapter's listener to flip the like state of the bound item.
 */
package com.solvinix.mainapp.aimusic.card

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aimusic.data.AIMusicItemData

internal class RecommendCardLikeClick(
    private val data: AIMusicItemData,
    private val holder: ContainerViewHolder,
    private val adapter: AIMusicHomeRecommendCardAdapter,
    private val position: Int,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Passes the negated current is_like as the requested state, so false becomes true; the
        // item itself is left unchanged here.
        adapter.listener?.onLikeChanged(!data.is_like, data)
    }
}
