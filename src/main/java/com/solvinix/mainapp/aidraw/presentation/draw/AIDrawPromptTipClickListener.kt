/*
 * Fills the prompt input with a clicked tip. Logged-out users are sent to login first, and the
 * ImgToText and BlendImg modes refuse prompt input.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.view.View
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aidraw.card.prompt.PromptTipClickListener
import com.solvinix.mainapp.aidraw.inputtag.TagSelectionEditText
import com.solvinix.mainapp.main.R

class AIDrawPromptTipClickListener internal constructor(
    private val fragment: AIDrawNewFragment
) : PromptTipClickListener {

    override fun onTipClick(tip: String, view: View) {
        if (!AppContext.user().userLogined()) {
            fragment.mainNavigator.openLogin()
            return
        }

        // Each refused mode shows a toast and leaves the input untouched.
        if (fragment.drawViewModel.drawSelectedType == "ImgToText") {
            ToastUtils2.show("图生文模式不可输入提示词")
            return
        }
        if (fragment.drawViewModel.drawSelectedType == "BlendImg") {
            ToastUtils2.show("合成图模式不可输入提示词")
            return
        }

        fragment.view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)
            ?.setText(tip)
        // The cursor moves to the end of the tip, so typing continues after it.
        fragment.view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)
            ?.setSelection(tip.length)
    }
}
