/*
 * Click handler that delegates to the fragment's navigateToTab, with no login check.
 */
package com.solvinix.mainapp.setting

import android.view.View

internal class UserInfoClickListener(
    private val fragment: UserCenterFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.navigateToTab()
    }
}
