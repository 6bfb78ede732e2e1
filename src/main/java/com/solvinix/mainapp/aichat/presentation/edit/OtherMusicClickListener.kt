/*
 * Click handler that does nothing unless the account check passes for the fragment's navigator. It
 * then hides the soft keyboard before calling openMusicNew with a default AIMusicBundleData.
 */
package com.solvinix.mainapp.aichat.presentation.edit

import android.view.View
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.utils.AccountRuleUtils

/**
 * AI音乐页面
 */
internal class OtherMusicClickListener(
    private val editFragment: AIChatModelEditFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (AccountRuleUtils.ensureAccountReady(editFragment.mainNavigator)) {
            editFragment.hideSoftInput()
            editFragment.mainNavigator.openMusicNew(AIMusicBundleData())
        }
    }
}
