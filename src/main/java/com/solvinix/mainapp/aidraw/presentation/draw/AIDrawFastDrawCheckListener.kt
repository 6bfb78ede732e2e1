/*
 * Saves the fast-draw switch under the "fast_draw" key in stable storage. It then asks the
 * fragment to refresh gift count visibility and the Lingli rule default.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.widget.CompoundButton
import com.app.base.AppContext

internal class AIDrawFastDrawCheckListener internal constructor(private val fragment: AIDrawBaseFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        AppContext.get().stableStorage().putBoolean("fast_draw", isChecked)
        fragment.updateGiftCountVisibilityOf()
        fragment.checkLingliRuleDefault()
    }
}
