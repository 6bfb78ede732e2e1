/*
 * Saves the fast-video switch state to stable storage on each toggle, then has the fragment
 * recompute its rule.
 */
package com.solvinix.mainapp.aivideo.presentation.create

import android.widget.CompoundButton
import com.app.base.AppContext

class FastVideoSwitchListener(
    private val fragment: AIVideoCreateFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The choice is stored under "fast_video" before updateLingliRule runs.
        AppContext.storageManager()
            .stableStorage().putBoolean("fast_video", isChecked)
        fragment.updateLingliRule()
    }
}
