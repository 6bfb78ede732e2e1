/*
 * Adapter click listener that stores a tapped size in AIPImgParamsState and notifies subscribers
 * through the update bus.
 */
package com.solvinix.mainapp.aipimg.card

import com.solvinix.mainapp.aipimg.data.AIPImgParamsModelParamsBaseItemData

/**
 * 图片尺寸Item点击回调
 */
class ImgSizeSelectListener : AIPImgParamsImgSizeCardAdapter.OnItemClickListener {
    override fun onItemClick(model: AIPImgParamsModelParamsBaseItemData) {
        //记录选中的图片尺寸并通知更新
        AIPImgParamsState.setImageSize(model.param_value, true)
    }
}
