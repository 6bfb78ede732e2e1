/*
 * Hosts the AI video creation screen: it reads an AIVideoBundleData from the launching intent,
 * styles the status bar and asks MainNavigator to place the creation fragment into its container.
 * Activity results are passed on to the fragments through RouterManager. Hilt injects the
 * navigator, which setupViews then uses.
 */
package com.solvinix.mainapp.aivideo.presentation.create

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.StatusBarUtils
import com.app.base.router.RouterManager
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aivideo.data.AIVideoBundleData
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Registers the screen under this router path, so it can be opened by path with the data carried
 * in the "ai_video_data" extra.
 */
@Route(path = "/app_main/ai_video_create")
@AndroidEntryPoint
class AIVideoCreateActivity : Hilt_AIVideoCreateActivity() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * Starts as an empty bundle and is replaced in onCreate by the intent's data.
     */
    private var bundleData: AIVideoBundleData = AIVideoBundleData()

    /**
     * 布局文件ID
     */
    override fun getLayoutResId() = R.layout.activity_video_create

    override fun setupViews(savedInstanceState: Bundle?){
        super.setupViews(savedInstanceState)
        StatusBarUtils.setup(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // Passes the container id and the bundle read in onCreate to the navigator, which fills
        // R.id.containerVideoCreateFragment.
        mainNavigator.openVideoCreateWithList(R.id.containerVideoCreateFragment, bundleData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already in place for whatever the base
        // class runs during creation; a missing extra gives an empty AIVideoBundleData.
        bundleData = intent.getParcelableExtra<AIVideoBundleData>("ai_video_data") ?: AIVideoBundleData()
        super.onCreate(savedInstanceState)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after the default handling and hands every result to RouterManager with this
        // activity's fragment manager, so fragments can receive results for the requests they
        // started.
        RouterManager.dispatchActivityResult(supportFragmentManager, requestCode, resultCode, data)
    }
}
