/*
 * Hosts the sign-in screen: it styles the status bar and NbSignIn bar, embeds the sign-in fragment
 * through MainNavigator, and manages the tvSignInLingli label. Tapping the label reads the cached
 * common config and, when one exists, opens an agent page carrying the profile's buyLingilUrl. The
 * label's value comes from MainViewModel.getLingliBalance, whose callback reads the balance from
 * the app data source's user record.
 */
package com.solvinix.mainapp.signin

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.onClicked
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.data.MainViewModel
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.utils.LingliRuleUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_signin_home.*
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/app_main/sign_in")
class SignInHomeActivity : Hilt_SignInHomeActivity() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * Scoped to this activity and created lazily, so the first access happens in
     * refreshLingliBalance.
     */
    private val viewModel: MainViewModel by viewModels()

    override fun getLayoutId(): Any? = R.layout.activity_signin_home

    override fun setUpLayout(savedInstanceState: Bundle?) {
        super.setUpLayout(savedInstanceState)

        StatusBarUtils.setUpStatusBar(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        NbSignIn.setStyle(0)
        NbSignIn.setImmersive(false)
        NbSignIn.setBlackStyleDrawable(true)
        // The bar's back button goes through BackClickListener, so it behaves the same as
        // onBackPressed.
        NbSignIn.setOnBackClickListener(BackClickListener(this))

        // Config is read at click time rather than during setup, so an entry cached after the
        // screen opened is still used; with nothing cached, the click does nothing.
        tvSignInLingli.onClicked {
            // 统一配置接口：common
            val configData = AppContext.storageManager().stableStorage()
                    .getEntity("common_config", ConfigDataCache().type) as ConfigData?
            if (configData != null) {
                // Apart from url, every field is set to a fixed value here.
                val bean = AgentLingliData()
                bean.url = configData.profile.buyLingilUrl
                bean.action = true
                bean.key = ""
                bean.contentType = ""
                bean.warn = false
                bean.isTaskHome = true
                val data = AgentData(7, null, bean)
                mainNavigator.openAgent(data)
            }
        }

        // 打开签到首页
        mainNavigator.addSignInFragment(R.id.containerSignInFragment)

        // Runs after the views and the fragment are set up, so tvSignInLingli exists by the time
        // the callback writes to it.
        refreshLingliBalance()
    }

    fun refreshLingliBalance() {
        // Balance is fetched only when needsUpgrade() holds; the callback checks again
        // because the rule may change while the request is pending.
        if (LingliRuleUtils.needsUpgrade()) {
            viewModel.getLingliBalance {
                // The label becomes gone if the rule stopped holding, but its text below is still
                // set either way.
                tvSignInLingli.visibleOrGone(LingliRuleUtils.needsUpgrade())
                // The text is the user record's integral balance as held by the app data source,
                // not a value passed into the callback.
                tvSignInLingli.text = AppContext.appDataSource().user().integral.balance.toString()
            }
        }
    }
}
