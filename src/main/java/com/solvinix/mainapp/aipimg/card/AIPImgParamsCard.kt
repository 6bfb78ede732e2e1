/*
 * Parameter card for the image generator that takes a model's parameter data and finds the entries
 * keyed aspect_ratio and image_size in its base list. It passes each entry to its own child card.
 * A child card is shown and bound when its entry exists and hidden otherwise, so the layout
 * follows whichever of these parameters a model offers.
 */
package com.solvinix.mainapp.aipimg.card

import android.content.Context
import android.util.AttributeSet
import com.android.base.utils.android.views.ViewUtils
import com.android.base.utils.common.EmptyResult
import com.android.base.utils.common.WithData
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aipimg.data.AIPImgParamsModelParamsData
import com.solvinix.mainapp.main.R
import cn.gravity.android.ifNotNullWithData

/**
 * 参数 Card
 */
class AIPImgParamsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {
    init {
        inflate(context, R.layout.card_ai_p_img_params, this)
    }

    /**
     * Data of any other type is ignored, and both child cards keep their current visibility and
     * content.
     */
    override fun bindData(data: Any) {
        super.bindData(data)
        if (data is AIPImgParamsModelParamsData) {
            data.base.let {
                // firstOrNull takes the first entry with this key, so later duplicates are
                // ignored; no match gives null, which ends in the EmptyResult branch that hides
                // the card.
                val imgSizeData = it.firstOrNull { data -> data.param_key == "aspect_ratio" }
                // 有数据时显示并绑定，否则隐藏
                when (val result = imgSizeData.ifNotNullWithData {
                    findViewById<AIPImgParamsImgSizeCard>(R.id.cardPImgParamsImgSize).let {
                        ViewUtils.visible(it)
                        findViewById<AIPImgParamsImgSizeCard>(R.id.cardPImgParamsImgSize).bindData(imgSizeData!!)
                    }
                }) {
                    is EmptyResult -> ViewUtils.gone(findViewById<AIPImgParamsImgSizeCard>(R.id.cardPImgParamsImgSize))
                    is WithData<*> -> result.data
                }
                // Same lookup for image_size, which drives the resolution card independently of
                // the aspect ratio card.
                val imgResolutionData = it.firstOrNull { data -> data.param_key == "image_size" }
                when (val result = imgResolutionData.ifNotNullWithData {
                    findViewById<AIPImgParamsResolutionCard>(R.id.cardPImgParamsResolution).let {
                        ViewUtils.visible(it)
                        findViewById<AIPImgParamsResolutionCard>(R.id.cardPImgParamsResolution).bindData(
                            imgResolutionData!!
                        )
                    }
                }) {
                    is EmptyResult -> ViewUtils.gone(findViewById<AIPImgParamsResolutionCard>(R.id.cardPImgParamsResolution))
                    is WithData<*> -> result.data
                }
            }
        }
    }
}
