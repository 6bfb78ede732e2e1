/*
 * Handles taps on the area's buttons. Every tap goes through handleButtonClick. An item tap also
 * posts a copy of the button data on the selected-area bus channel, then asks the area to toggle
 * that button.
 */
package com.solvinix.mainapp.aidraw.card.prompt

import android.view.View

import cn.gravity.android.handleButtonClick

import com.solvinix.mainapp.aidraw.card.btn.AIDrawNoRegularBntArea
import com.solvinix.mainapp.aidraw.card.btn.BtnClickListener
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus

class NoRegularAreaButtonListener(private val area: AIDrawNoRegularBntArea) : BtnClickListener {

    override fun onBtnClick(data: ButtonData, view: View) {
        handleButtonClick(data, view)
    }

    override fun onBtnItemClick(data: ButtonData, position: Int, view: View) {
        handleButtonClick(data, view)
        val copyData = data.copy()

        /*选中区域*/
        val liveBus = AIDrawEventBus.AIDrawEvents
        liveBus.getChannel<ButtonData>("receiver_ai_draw_selected_area").postValue(copyData)
        area.toggleBtnState(data)
    }
}
