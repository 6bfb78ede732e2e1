/*
 * Click handler for one model list row that passes the row's Model to the adapter's
 * onItemClickListener whenever the row's View is clicked.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.view.View
import com.solvinix.mainapp.data.model.Model

private class ModelItemAdapterLambda(
    private val adapter: ModelItemAdapter,
    private val adapterPosition: Int,
    private val item: Model,
    private val isSelected: Boolean
) : (View) -> Unit {
    override fun invoke(it: View) {
        adapter.onItemClickListener.onItemClick(item)
    }
}
