package com.app.base.debug

import android.widget.CompoundButton
import com.app.base.AppContext

/**
 * The debug screen's switches: index 0 stores the normal-login flag at once; index 1 (use the
 * test server) first asks for confirmation, see [ToolViewsRunAction].
 */
class DebugCheckListener(
    private val index: Int,
    private val fragment: DebugFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (index == DebugFragment.DEFAULT_INDEX) {
            AppContext.storageManager().stableStorage().putBoolean("debug_config_normal_login", isChecked)
        } else {
            ToolViewsRunAction(fragment, isChecked).run()
        }
    }
}
