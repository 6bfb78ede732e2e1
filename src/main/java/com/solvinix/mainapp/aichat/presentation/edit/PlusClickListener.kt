/*
 * Handler for the plus button that first requires the account check to pass, then hides the soft
 * keyboard. When the picture or draw feature is on, it calls onChatReset if the fileSelected strip
 * is not visible and then opens the photo picker behind a second account check. Otherwise it opens
 * the file picker through the fragment's companion.
 */
package com.solvinix.mainapp.aichat.presentation.edit

import android.view.View
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aichat.widget.AIChatSelectedFile
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.AccountRuleUtils

internal class PlusClickListener(
    private val editFragment: AIChatModelEditFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!AccountRuleUtils.ensureAccountReady(editFragment.mainNavigator)) {
            return
        }
        editFragment.hideSoftInput()
        if (AIChatModelEditFragment.getPicOn(editFragment) || editFragment.isDrawOn()) {
            val files =
                editFragment.requireView().findViewById<AIChatSelectedFile>(R.id.fileSelected)
            if (!ViewUtils.isVisible(files)) {
                editFragment.onChatReset()
            }
            if (AccountRuleUtils.ensureAccountReady(editFragment.mainNavigator)) {
                editFragment.getMainViewModel().openPhotos(editFragment)
            }
        } else {
            AIChatModelEditFragment.openFilePicker(editFragment)
        }
    }
}
