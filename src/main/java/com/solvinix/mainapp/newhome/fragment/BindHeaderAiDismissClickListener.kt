/*
 * Handles a click by opening the video list through the host fragment's navigator, but only once
 * the account check passes.
 */
package com.solvinix.mainapp.newhome.fragment

import android.view.View
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.utils.AccountCheckUtils

internal class BindHeaderAiDismissClickListener(
    private val baseFragment: NewHomeVideoFragment,
    private val itemView: View,
    private val data: HomeDataNew
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        // When the check returns false, this listener does nothing further.
        if (AccountCheckUtils.ensureAccountReady(baseFragment.mainNavigator)) {
            baseFragment.mainNavigator.openVideoMyList(false)
        }
    }

}
