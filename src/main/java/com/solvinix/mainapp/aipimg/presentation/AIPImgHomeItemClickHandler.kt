/*
 * Click callback for one home list item, holding the item, its adapter and its position.
 */
package com.solvinix.mainapp.aipimg.presentation

import android.view.View
import com.solvinix.mainapp.aipimg.data.AIPImgHomeItemData

internal class AIPImgHomeItemClickHandler(
    private val item: AIPImgHomeItemData,
    private val adapter: AIPImgHomeAdapter,
    private val position: Int
) : (View) -> Unit {

    override fun invoke(p1: View) {


        // Passes the captured item to the adapter's listener; if no listener is set, the click
        // does nothing.
        adapter.onItemClickListener?.onItemClick(
            item
        )

    }
}
