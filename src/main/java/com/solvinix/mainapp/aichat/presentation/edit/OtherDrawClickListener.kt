/*
 * Click handler that does nothing unless the account check passes for the fragment's navigator. It
 * then hides the soft keyboard before opening the draw screen with a default AIDrawBundleData.
 */
package com.solvinix.mainapp.aichat.presentation.edit

import android.view.View
import com.solvinix.mainapp.aidraw.data.AIDrawBundleData
import com.solvinix.mainapp.utils.AccountRuleUtils

/**
 * 进入AI画图页面
 */
internal class OtherDrawClickListener(
    private val editFragment: AIChatModelEditFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (AccountRuleUtils.ensureAccountReady(editFragment.mainNavigator)) {
            editFragment.hideSoftInput()
            editFragment.mainNavigator.openAiDraw(AIDrawBundleData())
        }
    }
}
