/*
 * Click handler that opens settings directly, with no login check.
 */
package com.solvinix.mainapp.setting

import android.view.View

internal class OpenSettingsClickListener(
    private val fragment: UserCenterFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.mMainNavigator.openSettings()
    }
}
