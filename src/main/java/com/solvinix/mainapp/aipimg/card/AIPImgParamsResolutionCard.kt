/*
 * Resolution chooser that shows one parameter's items as a grid of buttons. Binding sets the
 * title, wires the click handler, converts each item into ButtonData with the default item marked,
 * and silently stores the default in AIPImgParamsState. A button tap updates the grid's button
 * state and stores the chosen value with notification, which posts on the update bus.
 */
package com.solvinix.mainapp.aipimg.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aidraw.card.btn.AIDrawRegularBtnGridAreaCard
import com.solvinix.mainapp.aidraw.card.btn.BtnClickListener
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.ButtonsListData
import com.solvinix.mainapp.aipimg.data.AIPImgParamsModelParamsBaseData
import com.solvinix.mainapp.main.R
import util.log.Logger
import cn.gravity.android.handleButtonClick

/**
 * 分辨率选择卡片
 */
class AIPImgParamsResolutionCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {
    init {
        inflate(context, R.layout.card_ai_p_img_params_resolution, this)
    }

    private fun bindResolutionData(data: AIPImgParamsModelParamsBaseData) {
        findViewById<TextView>(R.id.tvPImgResolutionTitle).let {
            it.text = data.param_name
        }
        findViewById<AIDrawRegularBtnGridAreaCard>(R.id.cardPImgResolutionItem).let {
            // The listener is attached before the grid is bound; only item clicks act here, and
            // onBtnClick does nothing.
            it.setBtnOnClick(object : BtnClickListener {
                override fun onBtnItemClick(data: ButtonData, position: Int, view: View) {
                    handleButtonClick(data, view)
                    it.updateBtnState(data)
                    //更新状态
                    AIPImgParamsState.setResolution(data.button_value, true)
                }

                override fun onBtnClick(data: ButtonData, view: View) {
                }

            })

            val items = data.items
            val resolutionButtons = ArrayList<ButtonData>()
            items.forEach { item ->
                //解析分辨率默认值
                val state = if (item.default) 2 else 1
                // Example: items A (default) and B give buttons with btnState 2 and 1. Each item's
                // param_key, param_value and param_name become the button's key, value and name.
                resolutionButtons.add(
                    ButtonData(
                        button_key = item.param_key,
                        button_value = item.param_value,
                        button_name = item.param_name,
                        btnState = state
                    )
                )
            }
            it.bindData(
                ButtonsListData(
                    line_show_count = 4,
                    list = resolutionButtons
                )
            )
            // No earlier resolution is restored. Each bind stores the default, and if several
            // items are defaults, the last one stays.
            items.forEach { item ->
                if (item.default) {
                    AIPImgParamsState.setResolution(item.param_value, false)
                }
            }
            data.items.size
        }
    }

    override fun bindData(data: Any) {
        super.bindData(data)
        // Any exception while binding is logged and swallowed, so a bad payload can leave the card
        // half bound instead of crashing.
        try {
            if (data is AIPImgParamsModelParamsBaseData) {
                bindResolutionData(data)
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }
}
