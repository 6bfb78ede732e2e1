/*
 * Handles taps on style buttons in an AIDrawNoRegularBntArea, records selected styles in the
 * shared PromptCacheStore and toggles the button's state.
 */
package com.solvinix.mainapp.aimusic.card

import android.view.View

import cn.gravity.android.handleButtonClick
import com.solvinix.mainapp.aidraw.card.btn.AIDrawNoRegularBntArea
import com.solvinix.mainapp.aidraw.card.btn.BtnClickListener
import com.solvinix.mainapp.aidraw.data.ButtonData

class AIMusicStyleButtonClickListener internal constructor(
    private val area: AIDrawNoRegularBntArea
) : BtnClickListener {
    override fun onBtnClick(data: ButtonData, view: View) {
        // A plain button tap is only forwarded to handleButtonClick; prompts are left unchanged.
        handleButtonClick(data, view)
    }

    override fun onBtnItemClick(data: ButtonData, position: Int, view: View) {
        handleButtonClick(data, view)
        // The copy supplies the key, name and state, while toggleBtnState receives the original
        // data in both branches.
        val btnData = data.copy()
        val key = btnData.button_key
        // 状态 5 表示取消选中
        if (btnData.btnState == 5) {
            PromptCacheStore.removePrompt(key)
            area.toggleBtnState(data)
        } else {
            PromptCacheStore.putPrompt(key, btnData.button_name)
            area.toggleBtnState(data)
        }
    }
}
