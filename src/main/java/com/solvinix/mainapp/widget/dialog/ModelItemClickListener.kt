/*
 * Acts as the click handler for one model row. A click stores that row's position as the adapter's
 * selected position, then passes the item to the adapter's listener.
 */
package com.solvinix.mainapp.widget.dialog

import android.view.View
import com.solvinix.mainapp.data.model.Model

class ModelItemClickListener(
    private val adapter: ModelItemAdapter, val item: Model, val selected: Boolean, val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.setSelectedPosition(position)
        adapter.onItemClickListener.onModelClick(item)
    }
}
