/*
 * A click handler that toggles the fragment's params area inside its lifecycle scope. An open soft
 * keyboard is hidden first, with a short wait before the toggle.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SetParamsToggleClick2(private val fragment: AIVideoModelChangeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.lifecycleScope.launch {
            if (KeyboardUtils.isSoftInputVisible(fragment.requireActivity())) {
                KeyboardUtils.hideSoftInput(fragment.requireActivity())
                // let the soft keyboard close first
                delay(100)
            }
            fragment.toggleParamsArea()
        }
    }
}
