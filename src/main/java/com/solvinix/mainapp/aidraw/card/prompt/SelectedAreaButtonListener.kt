/*
 * Handles taps on the selected-area buttons. Each tap runs handleButtonClick. An item tap first
 * tells the owning fragment about the change, then posts the same ButtonData object, not a copy,
 * on the select-area bus channel.
 */
package com.solvinix.mainapp.aidraw.card.prompt

import android.view.View

import cn.gravity.android.handleButtonClick

import com.solvinix.mainapp.aidraw.card.btn.BtnClickListener
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus

class SelectedAreaButtonListener(private val fragment: PromptSelectedViewPagerFragment) : BtnClickListener {

    override fun onBtnClick(data: ButtonData, view: View) {
        handleButtonClick(data, view)
    }

    override fun onBtnItemClick(data: ButtonData, position: Int, view: View) {
        handleButtonClick(data, view)
        fragment.onSelectedAreaChanged(data)

        /*选中区域*/
        val liveBus = AIDrawEventBus.AIDrawEvents
        liveBus.getChannel<ButtonData>("receiver_ai_draw_select_area").postValue(data)
    }


}
