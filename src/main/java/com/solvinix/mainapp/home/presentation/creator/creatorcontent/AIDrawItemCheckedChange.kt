/*
 * Handles a selection change of one image in a row's image list, given its index and new state. A
 * check only syncs the row's delete checkbox to whether all images are selected. An uncheck is
 * passed to the adapter's itemListener, if one is set.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.widget.CheckBox
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.home.presentation.creator.data.AIDrawImageData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.AIDrawImageListView

class AIDrawItemCheckedChange(
    val viewHolder: ContainerViewHolder,
    val adapter: AIDrawListAdapter,
    val item: AIDrawImageData,
    val position: Int
) :
    (Int, Boolean) -> Unit {
    override fun invoke(index: Int, checked: Boolean) {
        if (checked) {
            // 根据图片是否全部选中同步勾选框
            viewHolder.itemView.findViewById<CheckBox>(R.id.delCheckbox).isChecked =
                viewHolder.itemView.findViewById<AIDrawImageListView>(R.id.drawImageView).isAllSelected()
        } else {
            // Only unchecks reach itemListener; if it is null the change is dropped.
            adapter.itemListener?.onItemCheckChanged(item, index, false)
        }
    }
}
