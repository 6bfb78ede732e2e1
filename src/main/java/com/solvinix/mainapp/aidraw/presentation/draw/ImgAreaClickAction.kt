/*
 * Click handler for an item's image area: it passes that item's DrawMessage to the adapter
 * listener's onImageClick and does nothing when no listener is set.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.aidraw.data.DrawMessage

class ImgAreaClickAction(
    private val adapter: AIDrawAdapter,
    private val itemMsg: DrawMessage,
    private val viewHolder: ContainerViewHolder
) : (View) -> Unit {

    override fun invoke(it: View) {
        adapter.mClickListener?.onImageClick(itemMsg)
    }
}
