/*
 * Routes the type chosen in AddImageFileSelectDialog: "image_url" opens the photo picker on the
 * dialog's fragment once the account check passes. Any other value opens the file picker with no
 * account check.
 */
package com.solvinix.mainapp.aichat.presentation.edit

import com.solvinix.mainapp.utils.AccountRuleUtils

internal class ImageTypeSelectedListener(
    private val dialog: AddImageFileSelectDialog,
) : (String) -> Unit {
    override fun invoke(type: String) {
        if (type == "image_url") {
            val fragment = dialog.fragment
            if (AccountRuleUtils.ensureAccountReady(fragment.mainNavigator)) {
                fragment.getMainViewModel().openPhotos(fragment)
            }
        } else {
            AIChatModelEditFragment.openFilePicker(dialog.fragment)
        }
    }
}
