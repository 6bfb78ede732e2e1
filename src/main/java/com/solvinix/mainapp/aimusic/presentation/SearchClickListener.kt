/*
 * Any click passes the search fragment to AndroidUiUtils.popBackStack with false and 1 to leave
 * the search screen.
 */
package com.solvinix.mainapp.aimusic.presentation

import android.view.View
import cn.gravity.android.AndroidUiUtils

internal class SearchClickListener(
    private val fragment: AIMusicSearchFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AndroidUiUtils.popBackStack(fragment, false, 1)
    }
}
