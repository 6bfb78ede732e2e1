/*
 * Click handler for one bound item: a click on its view passes that item to the adapter's listener
 * as a play request.
 */
package com.solvinix.mainapp.aimusic.card

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aimusic.data.AIMusicItemData

internal class RecommendCardPlayNumClick(
    private val data: AIMusicItemData,
    private val holder: ContainerViewHolder,
    private val adapter: AIMusicHomeRecommendCardAdapter,
    private val position: Int,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Does nothing when no listener is set.
        adapter.listener?.onPlayClick(data)
    }
}
