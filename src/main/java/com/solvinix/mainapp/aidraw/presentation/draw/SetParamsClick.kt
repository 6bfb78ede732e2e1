/*
 * Click handler that toggles the drawing parameters panel and first closes the soft keyboard if it
 * is open.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SetParamsClick(
    private val fragment: AIDrawBaseFragment,
): (View) -> Unit {

    override fun invoke(p1: View) {

        fragment.apply {
            fragment.lifecycleScope.launch {
                if (KeyboardUtils.isSoftInputVisible(fragment.requireActivity())) {
                    KeyboardUtils.hideSoftInput(fragment.requireActivity())
                    // toggleParams runs 100 ms after the hide request, or at once when no keyboard
                    // is showing.
                    delay(100)
                }
                fragment.toggleParams()
            }
        }

    }
}
