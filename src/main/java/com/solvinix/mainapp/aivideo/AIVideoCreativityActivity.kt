/*
 * Host activity for the video creativity screen. After the base setup, it makes the status bar
 * transparent with light-mode icons. It then asks the injected MainNavigator to place the
 * creativity page into containerVideoCreativityFragment.
 */
package com.solvinix.mainapp.aivideo

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.StatusBarUtils
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/app_main/ai_video_creativity")
class AIVideoCreativityActivity : Hilt_AIVideoCreativityActivity() {

    /**
     * Hilt fills this when the activity is created. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mainNavigator: MainNavigator

    override fun getLayoutId(): Any = R.layout.activity_video_creativity

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        StatusBarUtils.setTransparent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // This runs after the status bar setup, so the embedded page draws under the transparent
        // bar.
        mainNavigator.openVideoCreativity(R.id.containerVideoCreativityFragment)
    }

}
