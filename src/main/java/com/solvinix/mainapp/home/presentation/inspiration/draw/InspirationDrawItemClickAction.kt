/*
 * A click callback for one list cell, built from the adapter and the cell's holder. When tapped,
 * it looks up the cell's current position and forwards that position and its item to the adapter's
 * click listener.
 */
package com.solvinix.mainapp.home.presentation.inspiration.draw

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationDrawItemData

class InspirationDrawItemClickAction(
    val adapter: InspirationDrawAdapter,
    val holder: ContainerViewHolder) : (View) -> Unit {
    override fun invoke(v: View) {
        // The position is read at click time, so it follows moved items. NO_POSITION ends the call
        // without action.
        holder.adapterPosition.takeIf {
            it != RecyclerView.NO_POSITION
        }?.let {
            // An item that is not InspirationDrawItemData is ignored, and so is a missing
            // listener.
            val item = adapter.getItem(it) as? InspirationDrawItemData
            if (item != null) {
                adapter.clickListener?.onItemClick(it, item)
            }
        }
    }
}
