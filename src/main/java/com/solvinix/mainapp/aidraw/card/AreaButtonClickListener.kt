/*
 * Handles taps in a non-regular parameter button area and stores the chosen value in
 * CardDataFactory under params.id. The value goes to the advanced map when params.advanced is 1
 * and to the normal map otherwise. A nested area opens the tapped option's children as a regular
 * card. A plain area stores the button key.
 */
package com.solvinix.mainapp.aidraw.card

import android.view.View
import cn.gravity.android.handleButtonClick
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aidraw.card.btn.AIDrawNoRegularBntArea
import com.solvinix.mainapp.aidraw.card.btn.BtnClickListener
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.ParamsData
import com.solvinix.mainapp.aidraw.data.PreconditionData

/**
 * 普通参数区域按钮点击监听器。
 *
 * 处理嵌套区域（2级联动）与普通区域的按钮点击。
 *
 *
 * @param area 非规则按钮区域视图
 * @param nested 是否为嵌套区域（2级联动容器）
 * @param fragment 所属的Fragment
 * @param params 当前参数数据
 */
class AreaButtonClickListener(
    private val area: AIDrawNoRegularBntArea,
    private val nested: Boolean,
    private val fragment: SecondViewPagerFragment,
    private val params: ParamsData
) : BtnClickListener {

    override fun onBtnItemClick(data: ButtonData, i: Int, view: View) {
        handleButtonClick(data, view)
        val button = data
        // State 2 marks a button that is already selected, so tapping it again changes nothing.
        if (button.btnState != 2) {
            area.selectBtn(button)
            val ruleValue = if (nested) {
                // Index i picks the option. If that option is missing, no card is shown and 0 is
                // stored.
                params.items?.getOrNull(i)?.let { selectedItem ->
                    selectedItem.items?.getOrNull(0)?.default = true
                    val childId = selectedItem.items?.getOrNull(0)?.id ?: 0
                    fragment.showRegularCard(
                        CardDataFactory.buildParams(selectedItem, params.id)
                    )
                    childId
                } ?: 0
            } else {
                // button_key must be a decimal integer, or toInt throws.
                val id = button.button_key.toInt()
                if (params.depend_on) {
                    AIDrawEventBus.liveBus.channel<PreconditionData>("receiver_ai_draw_params_depend_on_change")
                        .postValue(PreconditionData(params.id, button.button_key.toInt()))
                    // Advanced values are cleared before putValue, so an advanced parameter keeps
                    // its own new choice.
                    CardDataFactory.clearValues(true)
                }
                id
            }
            CardDataFactory.putValue(params.id, ruleValue, params.advanced == 1)
        }
    }

    override fun onBtnClick(data: ButtonData, view: View) {
        handleButtonClick(data, view)
    }

}
