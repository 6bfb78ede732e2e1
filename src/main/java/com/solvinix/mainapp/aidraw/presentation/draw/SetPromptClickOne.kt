/*
 * Click handler for one prompt button. Inside the fragment's lifecycle scope it hides a visible
 * soft keyboard, waits 100 ms, and then toggles the prompt panel; without a keyboard it toggles
 * immediately.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 提示词点击事件：软键盘显示时先收起并稍作等待，再切换提示词面板
 */
class SetPromptClickOne(val fragment: AIDrawBaseFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.lifecycleScope.launch {
            if (KeyboardUtils.isSoftInputVisible(fragment.requireActivity())) {
                KeyboardUtils.hideSoftInput(fragment.requireActivity())
                // The pause runs in lifecycleScope, so togglePrompt is not reached if the
                // lifecycle ends first.
                delay(100)
            }
            fragment.togglePrompt()
        }
    }
}
