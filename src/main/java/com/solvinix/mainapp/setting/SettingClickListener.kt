/*
 * Click handler that ignores the clicked view and always opens the subscription page with
 * targetPage 1, fromPosition "设置" and firstStart false.
 */
package com.solvinix.mainapp.setting

import android.view.View

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

internal class SettingClickListener(private val fragment: UserCenterFragment) :
        (View) -> Unit {
    override fun invoke(view: View) {
        fragment.mMainNavigator.openSubscribe(
                SubscribeBundleData(
                        targetPage = 1,
                        fromPosition = "设置",
                        firstStart = false,
                )
        )
    }


}
