/*
 * Click handler that does nothing unless the account check passes for the fragment's navigator. It
 * then hides the soft keyboard before calling openVideo with a default AIVideoBundleData.
 */
package com.solvinix.mainapp.aichat.presentation.edit

import android.view.View
import com.solvinix.mainapp.aivideo.data.AIVideoBundleData
import com.solvinix.mainapp.utils.AccountRuleUtils

/**
 * 进入AI视频页面
 */
internal class OtherVideoClickListener(
    private val editFragment: AIChatModelEditFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (AccountRuleUtils.ensureAccountReady(editFragment.mainNavigator)) {
            editFragment.hideSoftInput()
            editFragment.mainNavigator.openVideo(AIVideoBundleData())
        }
    }
}
