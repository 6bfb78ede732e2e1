/*
 * Stores the fast-music switch state in stable storage under "fast_music". Only after the write
 * does it refresh the fragment's gift count and then its create state.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.widget.CompoundButton
import com.app.base.AppContext

class FastMusicToggleListener(
    private val fragment: AIMusicCreateBaseFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val storage = AppContext.storageManager().stableStorage()
        storage.putBoolean("fast_music", isChecked)
        fragment.refreshGiftCount()
        fragment.refreshCreateState()
    }
}
