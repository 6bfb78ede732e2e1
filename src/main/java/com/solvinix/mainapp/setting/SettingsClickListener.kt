/*
 * On any click, calls AndroidUiUtils.popBackStack for the held SettingsFragment with the fixed
 * arguments false and 1.
 */
package com.solvinix.mainapp.setting

import android.view.View
import cn.gravity.android.AndroidUiUtils

internal class SettingsClickListener(private val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        AndroidUiUtils.popBackStack(fragment, false, 1)
    }
}
