/*
 * Click handler for one image size row: it first selects that position in the adapter, then
 * reports the item to the adapter's click listener.
 */
package com.solvinix.mainapp.aipimg.card

import android.view.View
import com.solvinix.mainapp.aipimg.data.AIPImgParamsModelParamsBaseItemData

internal class ImgSizeItemClickAction(
    private val adapter: AIPImgParamsImgSizeCardAdapter,
    private val position: Int,
    private val selected: Boolean,
    private val item: AIPImgParamsModelParamsBaseItemData
) : (View) -> Unit {

    override fun invoke(view: View) {
        adapter.setSelectedPosition(position)
        adapter.onItemClickListener.onItemClick(item)
    }

}
