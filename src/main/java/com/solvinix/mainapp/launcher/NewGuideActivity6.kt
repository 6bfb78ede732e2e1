/*
 * Shows a six-page onboarding guide on one layout, swapping its texts and images in place, with a
 * row of indicator dots fed by GuideIndicatorAdapter. setUpLayout builds the page list, reads the
 * cached config to decide whether the guide ends in login, and wires tvGuideJump6 and
 * tvGuideNext6. showPage advances the 1-based currentPage, updates the views and reselects the
 * matching dot. Finishing either enters the app at once or opens login and sets jumpPending, so
 * that onResume enters the app and closes the guide when the user returns.
 */
package com.solvinix.mainapp.launcher

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.AppContext
import com.blankj.utilcode.util.ScreenUtils
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.clickTrigger
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aipimg.presentation.dip
import com.solvinix.mainapp.data.doLogout
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.GuideSimpleData
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import ui.recycler.item.decoration.SpaceItemDecoration
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/app_main/guide_new6")
class NewGuideActivity6() : Hilt_NewGuideActivity6() {
    /**
     * Assigned in setUpLayout, and showPage refreshes the dots through it only after that.
     */
    private var pointAdapter: GuideIndicatorAdapter? = null
    /**
     * 1-based page number: page n shows guideItems[n - 1]. It starts at 1 for the first entry.
     */
    private var currentPage = 1
    private val guideItems = ArrayList<GuideSimpleData>()
    @Inject
    lateinit var mainNavigator: MainNavigator
    /**
     * Set once login has been opened from finishGuide. The next onResume then enters the app and
     * finishes.
     */
    private var jumpPending: Boolean = false
    /**
     * Stays false when no config is cached, so the guide then enters the app directly.
     */
    private var guideLoginEnabled = false

    override fun getLayoutId() = R.layout.activity_guide_new6

    override fun setUpLayout(savedInstanceState: Bundle?) {
        super.setUpLayout(savedInstanceState)
        StatusBarUtils.transparentStatusBar(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        doLogout()

        val configData: ConfigData? = AppContext.dataContext().stableStorage().getEntity("common_config", ConfigCache().type)
        if (configData != null) guideLoginEnabled = configData.channelConfig.guide_login

        val containerFrame = findViewById<FrameLayout>(R.id.containerMidContent)
        val params = containerFrame.layoutParams
        val screenHeight = ScreenUtils.getScreenHeight()
        // The division runs first: a 2400 px screen gives 800 * 2 = 1600, and a 2401 px screen
        // also gives 1600.
        params.height = screenHeight / 3 * 2

        // Order matters: list position n - 1 is page n, and the list size decides which page
        // counts as the last.
        guideItems.add(
            GuideSimpleData(
                R.drawable.bg_guide_new,
                R.drawable.icon_guide6_top_title1,
                "好用的AI，都在这里",
                R.drawable.icon_guide6_content1,
                R.color.transparent,
                true
            )
        )
        guideItems.add(
            GuideSimpleData(
                R.drawable.bg_guide_new,
                R.drawable.icon_guide6_top_title2, "助你应对各种问题", R.drawable.icon_guide6_content2,
                R.drawable.icon_guide6_righttop_content2
            )
        )
        guideItems.add(
            GuideSimpleData(
                R.drawable.bg_guide_new,
                R.drawable.icon_guide6_top_title3, "助你开放想象、画你所想", R.drawable.icon_guide6_content3,
                R.drawable.icon_guide6_righttop_content3
            )
        )
        guideItems.add(
            GuideSimpleData(
                R.drawable.bg_guide_new,
                R.drawable.icon_guide6_top_title4, "助你创造出动听的歌曲", R.drawable.icon_guide6_content4,
                R.drawable.icon_guide6_righttop_content4
            )
        )
        guideItems.add(
            GuideSimpleData(
                R.drawable.bg_guide_new,
                R.drawable.icon_guide6_top_title5, "让你从AI小白变成AI大神", R.drawable.icon_guide6_content5,
                R.drawable.icon_guide6_righttop_content5
            )
        )
        guideItems.add(
            GuideSimpleData(
                R.drawable.bg_guide_new,
                R.drawable.icon_guide6_top_title6, "让你从AI小白变成AI大神", R.drawable.icon_guide6_content5,
                R.drawable.icon_guide6_righttop_content6
            )
        )

        // The adapter is attached inside apply before run gives it the items, so the dots appear
        // for the initial list.
        findViewById<RecyclerView>(R.id.rvPoints).apply {
            pointAdapter = GuideIndicatorAdapter(context)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(context.dip(4), 0, 0, 0))
            adapter = pointAdapter
        }.run {
            pointAdapter?.setItems(guideItems)
        }

        findViewById<TextView>(R.id.tvGuideJump6)
            .clickTrigger {
            finishGuide()
        }
        findViewById<TextView>(R.id.tvGuideNext6)
            .clickTrigger {
                // On the last page (6 of 6) Next finishes the guide. On page 2 it calls
                // showPage(3).
                if (getPage() == guideItems.size) {
                    finishGuide()
                } else {
                    showPage(getPage() + 1)
                }
            }
    }

    // With guide login enabled, open login and leave once the user comes back; otherwise enter the app directly.
    private fun finishGuide() {
        if (guideLoginEnabled) {
            mainNavigator.openLogin()
            jumpPending = true
        } else {
            mainNavigator.enterApp()
            finish()
        }
    }

    private fun getPage(): Int {
        return currentPage
    }

    /**
     * pos must be in 1..guideItems.size, because guideItems[pos - 1] throws for 0 or for any value
     * past the end.
     */
    private fun showPage(pos: Int) {
        this.currentPage = pos
        findViewById<ConstraintLayout>(R.id.rootGuide).setBackgroundResource(guideItems[pos - 1].bgImg)
        findViewById<ImageView>(R.id.ivTitle).setImageResource(guideItems[pos - 1].titleImg)
        findViewById<TextView>(R.id.ivSubTitle).text = guideItems[pos - 1].subTitle
        findViewById<ImageView>(R.id.ivContent).setImageResource(guideItems[pos - 1].contentImg)
        findViewById<ImageView>(R.id.ivRightTop).setImageResource(guideItems[pos - 1].contentRightTopImg)

        // Only reaching the last page relabels tvGuideNext6. Pages only move forward, so the label
        // never has to be set back.
        when {
            this.currentPage == guideItems.size -> {
                findViewById<TextView>(R.id.tvGuideNext6).text = "开启AI体验之旅"
            }
            else                                             -> {
            }
        }
        // With currentPage 3, only index 2 gets isSelected true. setItems then passes the list
        // back to the adapter to refresh the dots.
        guideItems.forEachIndexed { index, data ->
            data.isSelected = index == (currentPage - 1)
        }
        pointAdapter?.setItems(guideItems)
    }

    override fun onResume() {
        super.onResume()
        // This fires on any return from login, including a back press, because jumpPending is not
        // cleared before finish().
        if (jumpPending) {
            mainNavigator.enterApp()
            finish()
        }
    }
}
