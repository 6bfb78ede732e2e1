/*
 * On a click, flags the bound item for autoplay, then hands it to the listener's onItemDownload
 * with fromModelId and position.
 */
package com.solvinix.mainapp.aimusic.card

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aimusic.data.AIMusicItemData

internal class HotCardPlayNumClick(val data: AIMusicItemData, val holder: ContainerViewHolder, val adapter: AIMusicHotCardAdapter, val position: Int) : ((View) -> Unit) {
    override fun invoke(v: View) {
        // Set first so the listener sees autoPlay true; the flag stays set even without a
        // listener.
        data.autoPlay = true
        adapter.listener?.onItemDownload(adapter.fromModelId, position, data)
    }
}
