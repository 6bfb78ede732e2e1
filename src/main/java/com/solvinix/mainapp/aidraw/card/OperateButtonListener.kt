/*
 * Handles taps on a regular button area. Every tap is tracked. An item tap on a button whose state
 * is not 2 stores the chosen value and marks the button selected; for a parameter that others
 * depend on, it also notifies the advanced pager.
 */
package com.solvinix.mainapp.aidraw.card

import android.view.View
import cn.gravity.android.handleButtonClick
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aidraw.card.btn.AIDrawOperateBntArea
import com.solvinix.mainapp.aidraw.card.btn.BtnClickListener
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.ParamsData
import com.solvinix.mainapp.aidraw.data.PreconditionData

class OperateButtonListener(
    private val area: AIDrawOperateBntArea,
    fragment: SecondViewPagerFragment,
    private val params: ParamsData

) : BtnClickListener {
    override fun onBtnClick(data: ButtonData, view: View) {
        clickTrackStat(data, view)
    }
    override fun onBtnItemClick(data: ButtonData, position: Int, view: View) {
        clickTrackStat(data, view)

        // Buttons in state 2 are tracked but change nothing.
        if (data.btnState != 2) {
            // The third argument tells whether the value belongs to the advanced set, true when
            // params.advanced is 1.
            CardDataFactory.putValue(
                params.id, // key
                data.button_key.toInt(), // 参数
                params.advanced == 1
            )


            // 更新卡片状态
            area.selectBtn(data, position)
            // The event is consumed by AdvancedViewPagerFragment, which filters its tabs again;
            // the stored values are cleared with true only after the post.
            if (params.depend_on) {
                // 通知 ViewPager 刷新依赖参数
                AIDrawEventBus.instance.mutableLiveData<PreconditionData>("receiver_ai_draw_params_depend_on_change")
                    .postValue(
                        PreconditionData(
                            params.id, // key
                            data.button_key.toInt() // 参数
                        )
                    )
                CardDataFactory.clearValues(true)
            }
        }
    }

    companion object {
        fun clickTrackStat(data: ButtonData, view: View) {
            handleButtonClick(data, view)
        }
    }
}
