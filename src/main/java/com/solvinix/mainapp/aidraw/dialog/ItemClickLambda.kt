/*
 * Click handler for one draw-type cell: it marks its position as selected in the adapter, then
 * reports the item to the adapter's listener.
 */
package com.solvinix.mainapp.aidraw.dialog

import android.view.View
import com.solvinix.mainapp.aidraw.data.ButtonData

internal class ItemClickLambda(
    private val adapter: AIDrawTypeItemAdapter,
    private val item: ButtonData,
    private val selected: Boolean,
    private val position: Int
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        // Selection is updated before the listener is called, so the listener already sees the new
        // position.
        adapter.setSelectedPosition(position)
        AIDrawTypeItemAdapter.getListener(adapter).onItemSelected(item)
    }

}
