/*
 * Click callback for a row of AIDrawListAdapter: on each call it finds drawImageView and
 * delCheckbox in the holder's item view and passes them, with the item and its bind-time position,
 * to AIDrawListAdapter.updateItemSelection.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.view.View
import android.widget.CheckBox
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.home.presentation.creator.data.AIDrawImageData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.AIDrawImageListView

class AIDrawItemViewClick(
    val viewHolder: ContainerViewHolder,
    val adapter: AIDrawListAdapter,
    val item: AIDrawImageData,
    val position: Int
) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // The views are looked up on every call, so they always come from the holder's current
        // item view.
        AIDrawListAdapter.updateItemSelection(
            adapter,
            item,
            viewHolder.itemView.findViewById<AIDrawImageListView>(R.id.drawImageView),
            viewHolder.itemView.findViewById<CheckBox>(R.id.delCheckbox),
            position
        )
    }
}
