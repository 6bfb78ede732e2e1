/*
 * Turns home card callbacks into navigation. Each navigation callback first calls
 * RuleUtils.ensureAccountReady with the fragment's navigator and returns at once when it gives
 * false; otherwise it opens one screen through that navigator. setLoading navigates nowhere and
 * only toggles the host activity's right swipe.
 */
package com.solvinix.mainapp.home.presentation.home

import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aivideo.data.AIVideoBundleData
import com.solvinix.mainapp.home.HomeActivity
import com.solvinix.mainapp.aidraw.data.AIDrawBundleData
import com.solvinix.mainapp.home.presentation.card.HomeCardCallback
import com.solvinix.mainapp.utils.RuleUtils

class HomeCardActionListener(private val fragment: HomeBaseFragment) : HomeCardCallback {
    override fun onShow() {
        if (!RuleUtils.ensureAccountReady(fragment.mainNavigator)) return
        fragment.mainNavigator.openAiPimg()
    }

    override fun onHide() {
        if (!RuleUtils.ensureAccountReady(fragment.mainNavigator)) return
        // The chat screen opens with a bundle whose first argument is 1.
        fragment.mainNavigator.openAiChat(AIChatBundleData(1))
    }

    override fun onStart() {
        if (!RuleUtils.ensureAccountReady(fragment.mainNavigator)) return
        // A true result from checkDrawParams stops here, so the draw screen opens only when it returns
        // false.
        if (fragment.aiDrawViewModel.checkDrawParams()) return
        // Reached only after the account check passes and checkDrawParams returns false, so the
        // draw screen gets a default bundle.
        fragment.mainNavigator.openAiDraw(AIDrawBundleData())
    }

    override fun onStop() {
        if (!RuleUtils.ensureAccountReady(fragment.mainNavigator)) return
        fragment.mainNavigator.openMusicNew(AIMusicBundleData())
    }

    override fun onPause() {
        if (!RuleUtils.ensureAccountReady(fragment.mainNavigator)) return
        fragment.mainNavigator.openVideo(AIVideoBundleData())
    }

    override fun setLoading(loading: Boolean) {
        // activity is null while the fragment is detached; the is check then fails and the call
        // does nothing, as it also does for any host other than HomeActivity.
        fragment.activity.let {
            if (it is HomeActivity) {
                // Swipe is the inverse of loading: loading true disables it, false enables it
                // again.
                it.setRightSwipeEnabled(!loading)
            }
        }
    }

    override fun onRetry() {
        if (!RuleUtils.ensureAccountReady(fragment.mainNavigator)) return
        fragment.mainNavigator.openVideoCreativity()
    }
}
