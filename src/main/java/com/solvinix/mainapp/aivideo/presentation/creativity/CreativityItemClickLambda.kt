/*
 * Click handler for one creativity list item, taking the clicked View as its one argument.
 */
package com.solvinix.mainapp.aivideo.presentation.creativity

import android.view.View
import com.android.base.recycler.ContainerViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aivideo.data.AIVideoTipItemData
import com.solvinix.mainapp.main.R
import kotlin.jvm.internal.Lambda

class CreativityItemClickLambda(
    private val holder: ContainerViewHolder,
    private val item: AIVideoTipItemData,
    private val adapter: AIVideoCreativityHomeAdapter,
    private val position: Int
) : Lambda<Unit>(1), Function1<View, Unit> {

    /**
     * Ignores the clicked view and passes the item with the holder's ShapeableImageView to the
     * adapter's listener; nothing happens when that listener is null.
     */
    override fun invoke(v: View) {
        adapter.itemClickListener?.onItemClick(
            item,
            holder.getView<ShapeableImageView>(R.id.ivAIVideoCreativityItem)
        )
    }
}
