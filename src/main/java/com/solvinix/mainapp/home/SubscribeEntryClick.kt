/*
 * Handles a tap on the subscribe entry. It opens the subscribe page with targetPage 1 and a fixed
 * fromPosition label.
 */
package com.solvinix.mainapp.home

import android.view.View
import com.solvinix.mainapp.subscription.data.SubscribeBundleData

internal class SubscribeEntryClick(
    val activity: HomeActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        val data = SubscribeBundleData(
            targetPage = 1,
            fromPosition = "限时福利"
        )
        activity.mainNavigator.openSubscribe(
            bundleData = data
        )
    }
}
