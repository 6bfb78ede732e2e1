/*
 * Does the same as AIDrawItemViewClick: on each call it finds drawImageView and delCheckbox in the
 * holder's item view and passes them, with the item and bind-time position, to
 * AIDrawListAdapter.updateItemSelection.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.view.View
import android.widget.CheckBox
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.home.presentation.creator.data.AIDrawImageData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.AIDrawImageListView

class AIDrawItemCheckClick(
    val viewHolder: ContainerViewHolder,
    val adapter: AIDrawListAdapter,
    val item: AIDrawImageData,
    val position: Int
) :
    (View) -> Unit {
    /**
     * The view argument is not used; the holder supplies both views.
     */
    override fun invoke(view: View) {
        AIDrawListAdapter.updateItemSelection(
            adapter,
            item,
            viewHolder.itemView.findViewById<AIDrawImageListView>(R.id.drawImageView),
            viewHolder.itemView.findViewById<CheckBox>(R.id.delCheckbox),
            position
        )
    }
}
