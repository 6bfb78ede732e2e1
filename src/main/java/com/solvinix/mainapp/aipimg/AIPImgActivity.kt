/*
 * Hosts the AI image generator screen: it inflates a layout with a fragment container, sets up the
 * status bar, then switches it to light mode, and has the Hilt-injected navigator add the home
 * fragment into that container.
 */
package com.solvinix.mainapp.aipimg

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.StatusBarUtils
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * AI Image Generator 入口Activity
 */
@AndroidEntryPoint
@Route(path = "/app_main/ai_pimg")
class AIPImgActivity : Hilt_AIPImgActivity() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    override fun getLayoutId(): Any = R.layout.activity_p_img

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)

        StatusBarUtils.setupStatusBar(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        // 添加AI Image Generator首页Fragment
        mainNavigator.addPImgHomeFragment(R.id.containerPImgFragment)
    }
}
