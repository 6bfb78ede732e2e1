package com.solvinix.mainapp.aivideo.card.params

import android.view.View
import com.solvinix.mainapp.aivideo.data.AIVideoParamsModelParamsBaseItemData

internal class VideoSizeItemClickLambda(
    val adapter: AIVideoParamsVideoSizeCardAdapter, val position: Int, val selected: Boolean, val item: AIVideoParamsModelParamsBaseItemData
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The selection is updated before the listener runs. The listener must be set, or reading
        // it throws UninitializedPropertyAccessException.
        adapter.setSelectedPosition(position)
        adapter.onItemClickListener!!.onItemClick(item)
    }
}
