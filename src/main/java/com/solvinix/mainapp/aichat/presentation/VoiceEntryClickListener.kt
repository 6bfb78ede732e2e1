/*
 * Tap handler for the voice entry. It continues only when LingliRuleUtils.ensureAccountReady
 * passes, then asks the fragment to check the recording permission.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import com.solvinix.mainapp.utils.LingliRuleUtils

class VoiceEntryClickListener(private val fragment: AIChatFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        if (!LingliRuleUtils.ensureAccountReady(fragment.mainNavigator)) return
        fragment.checkRecordVoicePermission(true)
    }
}
