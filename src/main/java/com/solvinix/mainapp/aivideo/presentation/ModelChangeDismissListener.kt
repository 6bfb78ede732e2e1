/*
 * When the model popup closes, resets the switch-model arrow's rotation at once and clears the
 * fragment's popup-showing flag 500 ms later.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.widget.ImageView
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import com.solvinix.mainapp.main.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ModelChangeDismissListener(
    private val fragment: AIVideoModelChangeFragment,
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // Runs in the fragment's lifecycleScope, so the flag is left unchanged if the fragment is
        // destroyed within the delay.
        fragment.lifecycleScope.launch {
            delay(500)
            fragment.modelPopupShowing = false
        }

        val iconSwitchModel: ImageView = fragment
            .requireView()
            .findViewById(R.id.ivSwitchModel)
        iconSwitchModel.rotation = 0f
    }
}
