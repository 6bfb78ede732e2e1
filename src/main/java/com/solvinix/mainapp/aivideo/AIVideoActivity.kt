/*
 * Hosts the AI video section. It reads an AIVideoBundleData from the launching intent, starts the
 * model parameter and camera checks, embeds the video home page in containerVideo, and keeps the
 * lingli balance header current. The header is refreshed on resume, after the balance fetch, and
 * on the sign-in and pay-page events. Only those two events pass true, so only they can make the
 * header visible. Tapping the header opens a purchase agent page.
 */
package com.solvinix.mainapp.aivideo

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.setOnClick
import com.android.base.utils.android.views.setVisible
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.aivideo.data.AIVideoBundleData
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.LingliRuleUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app_main/ai_video")
class AIVideoActivity : Hilt_AIVideoActivity() {

    private val viewModel by viewModels<AIVideoViewModel>()

    /**
     * Starts as an empty bundle and is replaced in onCreate by the intent's "ai_video_data" extra,
     * or by a new empty one if that extra is missing.
     */
    private var bundleData = AIVideoBundleData()

    /** True while the model-change panel of the create page is open. */
    var modelChangeShowing = false

    override fun getLayoutId(): Any = R.layout.activity_ai_video

    override fun onCreate(savedInstanceState: Bundle?) {
        // bundleData is assigned before super.onCreate. If initViews runs inside that call,
        // openVideoHome receives the intent's value and not the default.
        bundleData = intent.getParcelableExtra<AIVideoBundleData>("ai_video_data") ?: AIVideoBundleData()
        super.onCreate(savedInstanceState)
        viewModel.checkModelAllParams()
        viewModel.checkModelAllCamera()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Passes false, so resuming hides the header and only refreshes its balance text.
        updateLingliHeader(false)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        StatusBarUtils.setTransparent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        findViewById<AppNavigationBar>(R.id.NbAIVideo).apply {
            setBarStyle(0)
            setDividerVisible(false)
            setLightMode(true)
            setOnBackClickListener(BackClickListener(this@AIVideoActivity))
        }

        findViewById<TextView>(R.id.tvVideoLingli).apply {
            setOnClick {
                // Taps do nothing when no "common_config" entity is stored.
                val configData = AppContext.storageManager.stableStorage()
                    .getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
                if (configData != null) {
                    // The agent page gets the purchase URL from the stored profile config.
                    val lingliData = AgentLingliData().apply {
                        url = configData.profile.buyLingilUrl
                        action = true
                        key = ""
                        contentType = ""
                        warn = false
                    }
                    val agentData = AgentData(
                        7,
                        lingliData = lingliData
                    )
                    mMainNavigator.openAgent(agentData)
                }
            }
        }

        findViewById<ImageView>(R.id.ivAIVideoCreate).apply {
            // Creation always starts from an empty bundle, whatever bundleData this activity
            // received.
            this.onClick { mMainNavigator.openVideoCreate(AIVideoBundleData()) }
        }

        mMainNavigator.openVideoHome(R.id.containerVideo, bundleData)
        // After a sign-in event the header may show, and then the value is forwarded to
        // AIVideoStateObserver with 0. The pay-page event below uses 1.
        AppEventBus.todaySignInEvent().observe(this) {
            updateLingliHeader(true)
            AIVideoStateObserver<Boolean>(0, this).onChanged(it)
        }

        AppEventBus.payPageAfterEvent().observe(this) {
            updateLingliHeader(true)
            AIVideoStateObserver<Boolean>(1, this).onChanged(it)
        }
    }

    /** Fetches the lingli balance the header shows. */
    private fun loadData() {
        // When the fetch completes, the header text is refreshed with false, which keeps the
        // header hidden.
        mainViewModel.getLingliBalance { updateLingliHeader(false) }
    }

    fun updateLingliHeader(fastOpen: Boolean) {
        // The header shows only when fastOpen is true and needsUpgrade() agrees; the
        // balance text is refreshed either way.
        val upgrade = fastOpen && LingliRuleUtils.needsUpgrade()
        findViewById<TextView>(R.id.tvVideoLingli).apply {
            setVisible(upgrade)
            // The text comes from the current user's integral balance, read at the moment of each
            // call.
            text = AppContext.app.user().integral.balance.toString()
        }
    }
}
