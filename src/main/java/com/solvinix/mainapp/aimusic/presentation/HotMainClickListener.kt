/*
 * Any click hands the hot main fragment to AndroidUiUtils.popBackStack with false and 1, leaving
 * that screen; the clicked view is ignored.
 */
package com.solvinix.mainapp.aimusic.presentation

import android.view.View
import cn.gravity.android.AndroidUiUtils

internal class HotMainClickListener(private val fragment: AIMusicHotMainFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        AndroidUiUtils.popBackStack(fragment, false, 1)
    }
}
