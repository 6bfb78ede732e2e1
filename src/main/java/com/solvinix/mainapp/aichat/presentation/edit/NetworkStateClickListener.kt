/*
 * Click handler that toggles net search, and returns early unless
 * AccountRuleUtils.ensureAccountReady passes for the fragment's navigator. Turning it off clears
 * netSearchOn, refreshes the icon, sends the state through switchFeatures and, for a "net" feature
 * model, posts the current model on ModelChangeBus. Turning it on is left to enableNetSearch,
 * followed by the same icon refresh and switchFeatures call. Both paths end by refreshing the
 * file-selection state and the input hint.
 */
package com.solvinix.mainapp.aichat.presentation.edit

import android.view.View
import cn.gravity.android.AndroidUiUtils
import com.solvinix.mainapp.aichat.events.ModelChangeBus
import com.solvinix.mainapp.utils.AccountRuleUtils

internal class NetworkStateClickListener(
    private val editFragment: AIChatModelEditFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!AccountRuleUtils.ensureAccountReady(editFragment.mainNavigator)) {
            return
        }
        // If netDefault is false, the click changes nothing, even after the account check has
        // passed.
        if (editFragment.netDefault) {
            if (editFragment.netSearchOn) {
                if (AccountRuleUtils.ensureAccountReady(editFragment.mainNavigator)) {
                    editFragment.netSearchOn = false
                    editFragment.netDefault = true
                    editFragment.refreshNetSearchIcon()
                    // Here switchFeatures runs before the ModelChangeBus post, with netSearchOn
                    // already false.
                    editFragment.switchFeatures(
                        "net",
                        editFragment.netSearchOn
                    )
                    if (AndroidUiUtils.isFeatureModel(editFragment.modelId, "net")) {
                        ModelChangeBus.instance.postModelChange(AndroidUiUtils.getCurrentModel())
                    }
                    editFragment.updateFileSelectedState()
                    editFragment.updateInputHint()
                }
            } else {
                // enableNetSearch sets the new state; the icon and switchFeatures read it afterwards.
                editFragment.enableNetSearch()
                editFragment.refreshNetSearchIcon()
                editFragment.switchFeatures(
                    "net",
                    editFragment.netSearchOn
                )
                editFragment.updateFileSelectedState()
                editFragment.updateInputHint()
            }
        }
    }
}
