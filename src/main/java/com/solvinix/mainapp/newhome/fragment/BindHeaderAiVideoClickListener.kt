/*
 * Handles a click by opening the video screen with a default AIVideoBundleData, behind the same
 * account check the dismiss listener uses.
 */
package com.solvinix.mainapp.newhome.fragment

import android.view.View
import com.solvinix.mainapp.aivideo.data.AIVideoBundleData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.utils.AccountCheckUtils

internal class BindHeaderAiVideoClickListener(
    private val baseFragment: NewHomeVideoFragment,
    private val itemView: View,
    private val data: HomeDataNew
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        if (AccountCheckUtils.ensureAccountReady(baseFragment.mainNavigator)) {
            // A new bundle is built on every tap, so nothing is shared between taps.
            baseFragment.mainNavigator.openVideo(AIVideoBundleData())
        }
    }

}
