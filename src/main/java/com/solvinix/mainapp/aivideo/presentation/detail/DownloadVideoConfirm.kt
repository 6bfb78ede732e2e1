/*
 * Action that asks the fragment's navigator to open the subscription screen with fixed bundle
 * arguments.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

internal class DownloadVideoConfirm(private val fragment: AIVideoDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainNavigator.openSubscribe(SubscribeBundleData(1, "学习中心升级会员"))
    }

}
