/*
 * Passes a tapped size item's param_value to VideoParamsState.setSelectedParam, which stores it
 * and posts a bus update.
 */
package com.solvinix.mainapp.aivideo.card.params

import com.solvinix.mainapp.aivideo.data.AIVideoParamsModelParamsBaseItemData

class VideoSizeItemListener : AIVideoParamsVideoSizeCardAdapter.OnItemClickListener {

    override fun onItemClick(model: AIVideoParamsModelParamsBaseItemData) {
        VideoParamsState.setSelectedParam(model.param_value)
    }
}
