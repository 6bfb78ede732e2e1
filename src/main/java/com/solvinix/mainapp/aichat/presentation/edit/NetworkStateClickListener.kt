package com.solvinix.mainapp.aichat.presentation.edit

import android.view.View
import cn.gravity.android.AndroidUiUtils
import com.solvinix.mainapp.aichat.events.ModelChangeBus
import com.solvinix.mainapp.utils.AccountRuleUtils

/**
 * Toggles network search; no flag is read until the account check passes.
 */
internal class NetworkStateClickListener(
    private val editFragment: AIChatModelEditFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!AccountRuleUtils.ensureAccountReady(editFragment.mainNavigator)) {
            return
        }
        // Clicks change nothing while the net default flag is false.
        if (AIChatModelEditFragment.getNetDefault(editFragment)) {
            if (AIChatModelEditFragment.getNetOn(editFragment)) {
                if (AccountRuleUtils.ensureAccountReady(editFragment.mainNavigator)) {
                    // Turning off keeps the default flag set, so the toggle still responds to the
                    // next click.
                    AIChatModelEditFragment.setNetSearchOn(editFragment, false)
                    AIChatModelEditFragment.setNetDefault(editFragment, true)
                    AIChatModelEditFragment.refreshNetSearchIcon(editFragment)
                    AIChatModelEditFragment.switchFeatures(
                        editFragment,
                        "net",
                        AIChatModelEditFragment.getNetOn(editFragment)
                    )
                    // Posted only after switchFeatures, and only for a "net" feature model.
                    if (AndroidUiUtils.isFeatureModel(editFragment.modelId, "net")) {
                        ModelChangeBus.instance.postModelChange(AndroidUiUtils.getCurrentModel())
                    }
                    editFragment.updateFeatureState()
                    AIChatModelEditFragment.refreshInputHint(editFragment)
                }
            } else {
                // applyNetOff sets the new state; the icon and switchFeatures read it afterwards.
                AIChatModelEditFragment.applyNetOff(editFragment)
                AIChatModelEditFragment.refreshNetSearchIcon(editFragment)
                AIChatModelEditFragment.switchFeatures(
                    editFragment,
                    "net",
                    AIChatModelEditFragment.getNetOn(editFragment)
                )
                editFragment.updateFeatureState()
                AIChatModelEditFragment.refreshInputHint(editFragment)
            }
        }
    }
}
