/*
 * Click handler written as a (View) -> Unit function object. On invoke, it sends the tip's content
 * and the holder's cover ShapeableImageView to the adapter's listener through onTipClick,
 * whichever view was clicked.
 */
package com.solvinix.mainapp.aidraw.card.prompt

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aidraw.data.TipData
import com.solvinix.mainapp.main.R

internal class PromptTipCoverClick(
    private val holder: ContainerViewHolder,
    private val item: TipData,
    private val adapter: PromptTipAdapter,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.listener.onTipClick(
            item.content,
            holder.containerView.findViewById<ShapeableImageView>(R.id.ivAIDrawTipCover)
        )
    }
}
