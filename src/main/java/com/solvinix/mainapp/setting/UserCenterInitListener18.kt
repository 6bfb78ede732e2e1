/*
 * Opens the AI assistant at buyLingilUrl with the same arguments as UserCenterInitListener17,
 * without login check.
 */
package com.solvinix.mainapp.setting

import android.view.View

internal class UserCenterInitListener18(
    private val fragment: UserCenterFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.mMainNavigator.openAiAssistant(
            fragment.config.profile.buyLingilUrl, true, "", "", false
        )
    }
}
