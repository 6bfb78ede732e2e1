/*
 * Second prompt-button click handler with the same behaviour: it closes a showing keyboard, waits
 * 100 ms inside the fragment's lifecycle scope, then toggles the prompt panel.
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
class SetPromptClickTwo(val fragment: AIDrawBaseFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.lifecycleScope.launch {
            if (KeyboardUtils.isSoftInputVisible(fragment.requireActivity())) {
                KeyboardUtils.hideSoftInput(fragment.requireActivity())
                // If the lifecycle ends during this pause, the coroutine is cancelled and the
                // panel is not toggled.
                delay(100)
            }
            fragment.togglePrompt()
        }
    }
}
