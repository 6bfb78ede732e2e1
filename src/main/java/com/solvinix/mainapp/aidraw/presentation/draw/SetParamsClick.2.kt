/*
 * Click handler for the parameters button. Inside the fragment's lifecycle scope it hides a
 * visible soft keyboard and waits 100 ms before toggling the parameters panel; when no keyboard is
 * showing, it toggles at once.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 参数按钮点击事件：软键盘显示时先收起并稍作等待，再切换参数面板
 */
class SetParamsClick(val fragment: AIDrawBaseFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.lifecycleScope.launch {
            if (KeyboardUtils.isSoftInputVisible(fragment.requireActivity())) {
                KeyboardUtils.hideSoftInput(fragment.requireActivity())
                // Because this runs in lifecycleScope, the toggle is skipped if the lifecycle ends
                // during this pause.
                delay(100)
            }
            fragment.toggleParams()
        }
    }
}
