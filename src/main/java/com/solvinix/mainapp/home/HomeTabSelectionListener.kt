/*
 * Handles bottom-navigation taps on the home screen. Tapping the item that is already selected
 * returns false and does nothing. The learning tab, and any item without its own branch, selects
 * the tab in the tab manager, animates the bar and sets the status bar style. These items enable
 * the drawer only for the home tab. The promotion and my tabs mostly open other pages and return
 * false, so the bar keeps its current selection. The one exception is when the plaza is shown,
 * which selects promotion in place.
 */
package com.solvinix.mainapp.home

import android.view.MenuItem
import android.widget.ImageView
import com.android.base.utils.android.views.gone
import com.app.base.AppContext
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import com.solvinix.mainapp.utils.RuleUtils
import com.solvinix.mainapp.widget.BottomBarAnimator
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

internal class HomeTabSelectionListener(private val activity: HomeActivity) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(it: MenuItem): Boolean {
        if (activity.findViewById<BottomNavigationView>(R.id.mainBottomBar)
                .selectedItemId != it.itemId
        ) {
            when (it.itemId) {
                R.id.main_tab_learning -> {
                    // Also clears the stored learning red dot, so the dot stays hidden after this
                    // tab is opened.
                    activity.findViewById<ImageView>(R.id.ivLearningRed)?.gone()
                    Preconditions.clearLearningRedDot()
                    QMUIStatusBarHelper.setStatusBarLightMode(activity)
                    activity.mMainTabManager.select(it.itemId)
                    BottomBarAnimator.instance.onBottomSelected(
                        it, activity.findViewById(R.id.mainBottomBar)
                    )
                    // This is always false here, because the item is the learning tab.
                    activity.setDrawerEnabled(it.itemId == R.id.main_tab_home)
                    return true
                }
                R.id.main_tab_promotion -> {
                    QMUIStatusBarHelper.setStatusBarDarkMode(activity)
                    // showAccountLogin is checked first, so it opens the agent page before the
                    // plaza or login checks run.
                    if (activity.showAccountLogin) {
                        activity.mainNavigator.openAgent(AgentData(1))
                    } else if (activity.config?.home?.showPlaza() == true){
                        activity.mMainTabManager.select(it.itemId)
                        BottomBarAnimator.instance.onBottomSelected(
                            it, activity.findViewById(R.id.mainBottomBar)
                        )
                        activity.setDrawerEnabled(false)
                        return true
                    } else if (RuleUtils.checkLogin(activity.mainNavigator)){
                        val configData = AppContext.storageManager().stableStorage()
                            .getEntity("common_config", ConfigDataCacheQ().type) as ConfigData?
                        if (configData != null) {
                            activity.mainNavigator.openAgent(
                                AgentData(4, configData.profile.homeTabUrl)
                            )
                        }
                    }
                    // Returning false tells BottomNavigationView not to mark this item as
                    // selected.
                    return false
                }
                R.id.main_tab_my -> {
                    // showAccountLogin and non-VIP users both reach the same subscribe page. Only
                    // VIP users get the agent page.
                    if (activity.showAccountLogin) {
                        val bundleData = SubscribeBundleData(1, "订阅Tab")
                        activity.mainNavigator.openSubscribe(bundleData)
                    } else if (RuleUtils.isVip()) {
                        activity.mainNavigator.openAgent(AgentData(1))
                    } else {
                        val bundleData = SubscribeBundleData(
                            1, "订阅Tab"
                        )
                        activity.mainNavigator.openSubscribe(bundleData)
                    }
                    return false
                }
                else -> {}
            }
            // Reached only by items that fall through the when without returning, such as
            // main_tab_home.
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
            activity.mMainTabManager.select(it.itemId)
            BottomBarAnimator.instance.onBottomSelected(
                it, activity.findViewById(R.id.mainBottomBar)
            )
            activity.setDrawerEnabled(it.itemId == R.id.main_tab_home)
            return true
        }
        // Reselecting the current item returns false, which skips the tab switch and the
        // animation.
        return false
    }
}
