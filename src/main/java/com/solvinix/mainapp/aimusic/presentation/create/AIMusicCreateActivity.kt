/*
 * Hosts the AI music creation screen: it reads an AIMusicBundleData from the launching intent,
 * places the create page into a shared container, and wires up pay-page return events and reward
 * video ads. When the pay-page event fires, CreateActivityObserver is handed this activity, and
 * refreshState finds the hosted fragment and shows the lingli count again.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.StatusBarUtils
import com.app.base.AppContext
import com.app.base.ad.VideoADManager
import com.app.base.router.RouterManager
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app_main/ai_music_create")
class AIMusicCreateActivity : Hilt_AIMusicCreateActivity() {

    /**
     * Starts as an empty default so the property is never null; onCreate replaces it with the
     * intent extra when one is present.
     */
    private var bundleData: AIMusicBundleData = AIMusicBundleData()

    override fun getLayoutId(): Any = R.layout.activity_ai_muisc_create

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        StatusBarUtils.setupStatusBar(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        // The page goes into common_container_id, the same container refreshState searches, so
        // both must use one id.
        mMainNavigator.openMusicCreateWithHome(R.id.common_container_id, bundleData)

        //页面回归
        AppEventBus.instance.payPageAfterEvent().observe(this, CreateActivityObserver(this))

        // 初始化视频广告
        if (VideoADManager.instance == null) {
            // The null check is repeated inside the lock so that two threads passing the outer
            // check cannot both create a manager.
            synchronized(VideoADManager::class.java) {
                if (VideoADManager.instance == null) {
                    VideoADManager.instance = VideoADManager()
                }
            }
        }
        // Reward ad loading runs on every initViews, even when the manager already existed.
        VideoADManager.instance!!.initLoadRewardAD(AppContext.getAppActivity())
    }

    /** Back from the pay page: the hosted create page shows the lingli count again. */
    fun refreshState() {
        (supportFragmentManager.findFragmentById(R.id.common_container_id) as? AIMusicCreateBaseFragment)
            ?.showLingliCountView()
    }

    /**
     * After the base handling, the result is passed on through the fragment manager so dialogs and
     * fragments receive it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 用于弹窗何弹fragment分发
        RouterManager.dispatchActivityResult(supportFragmentManager,requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When the "ai_music_data" extra is absent, an empty AIMusicBundleData is used instead,
        // and this is set before super.onCreate is called.
        bundleData = intent.getParcelableExtra("ai_music_data") ?: AIMusicBundleData()
        super.onCreate(savedInstanceState)
    }

}
