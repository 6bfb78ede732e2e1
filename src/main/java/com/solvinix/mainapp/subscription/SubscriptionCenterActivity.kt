/*
 * Activity reached through the ARouter path "/app_main/subscribe" that hosts the subscription
 * flow. It reads launch options from the intent and has MainNavigator open the subscription
 * screen. On destroy, a user who is still not subscribed leaves behind a stored flag and an event,
 * so a pay page can be offered later.
 */
package com.solvinix.mainapp.subscription

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.StatusBarUtils
import com.app.base.AppContext
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import com.solvinix.mainapp.utils.VipRuleUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/app_main/subscribe")
class SubscriptionCenterActivity : Hilt_SubscriptionCenterActivity() {

    @Inject
    lateinit var mMainNavigator: MainNavigator

    override fun getLayoutId(): Any {
        return R.layout.activity_subscription_center
    }

    /**
     * Starts as a default instance, so onDestroy can read fromPosition even if setUpLayout never
     * ran.
     */
    private var subscribeData = SubscribeBundleData()

    override fun setUpLayout(savedInstanceState: Bundle?) {
        super.setUpLayout(savedInstanceState)
        StatusBarUtils.initStatusBar(this)
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this)
        // A missing "subscribe_data" extra falls back to default values rather than null.
        subscribeData = intent.getParcelableExtra<SubscribeBundleData>("subscribe_data") ?: SubscribeBundleData()
        mMainNavigator.openSubscription(
            subscribeData.fromPosition, subscribeData.firstStart, subscribeData.isExtendVip
        )
    }

    override fun onBackPressed() {
        // The activity's own back handling runs only when handleBackPressed returns false.
        if (!cn.gravity.android.AndroidUiUtils.handleBackPressed(supportFragmentManager)) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Users coming from that exact fromPosition string get no follow-up flag.
        if (!VipRuleUtils.isSubscribed() && subscribeData.fromPosition != "会员页面出来后的弹层") {
            AppContext.storageManager().stableStorage().also {
                it.putBoolean("show_pay_page_afate", true)
            }
            val showPayPageAfter = "receive_pay_page_after"
            // Listeners on the "receive_pay_page_after" channel receive true.
            AppEventBus.instance.channel<Boolean>(showPayPageAfter).postValue(true)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The status bar is set back to transparent on every resume.
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent))
    }
}
