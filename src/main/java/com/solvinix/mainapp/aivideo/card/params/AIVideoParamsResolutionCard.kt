/*
 * Shows the resolution options as a grid of buttons and keeps VideoParamsState's resolution value
 * and isShowResolution in step with them. During binding, the default item is stored without
 * posting a bus update. A tap goes through setResolutionValue with its default isUpdate of true,
 * so it both stores the value and calls AiVideoBus.postUpdateParams(true). Views are found once
 * and reused through getCachedView.
 */
package com.solvinix.mainapp.aivideo.card.params

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import cn.gravity.android.handleButtonClick
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aidraw.card.btn.AIDrawRegularBtnGridAreaCard
import com.solvinix.mainapp.aidraw.card.btn.BtnClickListener
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.ButtonsListData
import com.solvinix.mainapp.aivideo.data.AIVideoParamsModelParamsBaseData
import com.solvinix.mainapp.main.R
import util.log.Logger

/**
 * 视频分辨率
 */
class AIVideoParamsResolutionCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BaseCard(context, attrs, 0) {

    init {
        View.inflate(context, R.layout.card_video_params_resolution, this)
    }

    private fun bindData(data: AIVideoParamsModelParamsBaseData) {
        (getCachedView(R.id.tvVideResolutionTitle) as TextView).text = data.param_name

        (getCachedView(R.id.cardVideoResolutionItem) as AIDrawRegularBtnGridAreaCard).setBtnOnClick(object : BtnClickListener {
            override fun onBtnItemClick(data: ButtonData, index: Int, view: View) {
                handleButtonClick(data, view)
                (getCachedView(R.id.cardVideoResolutionItem) as AIDrawRegularBtnGridAreaCard).updateBtnState(data)
                // isUpdate is left at its default of true, so every tap posts a bus update after
                // storing the value.
                VideoParamsState.setResolutionValue(data.button_value)
            }

            override fun onBtnClick(data: ButtonData, view: View) {}
        })
        val btnList = ArrayList<ButtonData>()
        data.items.forEach {
            val btnData = ButtonData(
                button_key = it.param_key,
                button_name = it.param_name,
                button_value = it.param_value,
                btnState = if (it.default) 2 else 1
            )
            btnList.add(btnData)
        }
        (getCachedView(R.id.cardVideoResolutionItem) as AIDrawRegularBtnGridAreaCard).bindData(ButtonsListData(line_show_count = 4, list = btnList))
        data.items.forEach {
            if (it.default) {
                // Passing false stores the default without a bus update. If several items are
                // default, the last one stored wins.
                VideoParamsState.setResolutionValue(it.param_value, false)
            }
        }
        // The flag comes only from the item count: one item gives true and two give false. It is
        // not set if an earlier step threw.
        VideoParamsState.isShowResolution = (data.items.size == 1)
    }

    override fun setCardData(data: Any) {
        super.setCardData(data)
        try {
            if (data is AIVideoParamsModelParamsBaseData) {
                bindData(data)
            }
        } catch (e: Exception) {
            // The exception is logged and swallowed, so a failed cast or lookup leaves the card
            // half bound rather than crashing.
            Logger.error("error: $e")
        }
    }

    private var viewCache: HashMap<Int, View?>? = null
    fun getCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        // A view id that finds nothing caches null, which getOrPut treats as missing, so it is
        // looked up again next time.
        return viewCache!!.getOrPut(id, {findViewById(id)})
    }
}
