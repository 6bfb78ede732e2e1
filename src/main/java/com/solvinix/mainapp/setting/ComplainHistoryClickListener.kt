/*
 * On any click, calls AndroidUiUtils.popBackStack for the held ComplainHistoryFragment with the
 * fixed arguments false and 1.
 */
package com.solvinix.mainapp.setting

import android.view.View
import cn.gravity.android.AndroidUiUtils

internal class ComplainHistoryClickListener(private val fragment: ComplainHistoryFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        AndroidUiUtils.popBackStack(fragment, false, 1)
    }
}
