package com.solvinix.mainapp.aidraw.presentation.draw

import android.view.View
import cn.gravity.android.handleButtonClick
import com.solvinix.mainapp.aidraw.card.btn.BtnClickListener
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.DrawMessage

/**
 * Forwards button clicks of a draw message to the adapter's listener.
 */
class DrawButtonClickListener internal constructor(
    private val owner: AIDrawAdapter,
    position: Int,
    private val message: DrawMessage,
) : BtnClickListener {
    /**
     * handleButtonClick runs for every click, state 4 included. Only the forward is skipped, and nothing is
     * forwarded when owner has no listener.
     */
    override fun onBtnItemClick(data: ButtonData, index: Int, view: View) {
        handleButtonClick(data, view)
        // Buttons in state 4 are not forwarded
        if (data.btnState != 4) {
            owner.clickListener?.onButtonClick(data, index, message, view)
        }
    }

    override fun onBtnClick(data: ButtonData, view: View) {
        handleButtonClick(data, view)
    }
}
