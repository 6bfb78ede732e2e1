/*
 * Builds a two-tab AI video home screen ("发现" and "我的"). It links a ViewPager2 and a TabLayout
 * through TabLayoutMediator, using helper classes for tab views, tab selection and page changes. A
 * stored common config decides whether the search icon shows. Event-bus observers and an optional
 * auto-jump all switch the pager to index 1, the "mine" tab, before, or shortly before, a create
 * action runs. The tab list must be filled before the adapter and mediator are built, because both
 * read it.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.observe
import androidx.viewpager2.widget.ViewPager2
import com.android.base.app.fragment.tools.argument
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aivideo.data.AIVideoBundleData
import com.solvinix.mainapp.aivideo.data.AIVideoDetailData
import com.solvinix.mainapp.aivideo.data.AIVideoTabItemData
import com.solvinix.mainapp.aivideo.event.AiVideoBus
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * AI视频首页(发现、我的)
 */
@AndroidEntryPoint
class AIVideoHomeFragment : Hilt_AIVideoHomeFragment() {

    /**
     * Argument bundle under key "ai_video_data". It goes to the "mine" tab item and is reused when
     * auto-opening the create screen.
     */
    val fromData by argument<AIVideoBundleData>("ai_video_data")

    override fun getLayoutId(): Any? = R.layout.fragment_ai_video_home

    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * The same list is shared by the pager adapter and the tab configurator. Index 0 is discover
     * and index 1 is "mine", which every jump in this class targets.
     */
    private val tabItems = ArrayList<AIVideoTabItemData>()

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        tabItems.add(AIVideoTabItemData(category_name = "发现"))
        tabItems.add(AIVideoTabItemData(category_key = "mine", category_name = "我的", videoBundleData = fromData))

        if (tabItems.isNotEmpty()) {
            val viewPager2 = (requireView().findViewById<ViewPager2>(R.id.viewPagerAIVideoHome)).also {
                it.adapter = AIVideoHomePagerAdapter(this, tabItems)
            }
            val tabLayout = (requireView().findViewById<TabLayout>(R.id.tabLayoutAIVideoNew)).also {
                TabLayoutMediator(it, viewPager2, AIVideoHomeTabConfigurator(this, tabItems)).attach()
            }
            // Passing null removes the TabLayout's built-in selected-tab indicator drawable.
            tabLayout.setSelectedTabIndicator(null)
            tabLayout.addOnTabSelectedListener(AIVideoHomeTabSelectionListener(this))

            val configData = AppContext.storageManager().stableStorage().get<ConfigData>("common_config", ConfigData::class.java)
            // This falls back to false when the config, its video section or the flag is absent.
            // The same value drives the page-change callback and the search icon's visibility.
            val showSearch = configData?.video?.showSearch ?: false
            viewPager2.registerOnPageChangeCallback(AIVideoHomePageChangeCallback(this@AIVideoHomeFragment, showSearch))

            val ivSearch = requireView().findViewById<ImageView>(R.id.ivSearchAIVideoHome)
            ivSearch.visibleOrGone(showSearch)
            ivSearch.onClick {
                mainNavigator.openVideoSearch()
            }
        }


        //需要时自动跳转
        if (fromData.isJumpCreate && savedInstanceState == null) {
            lifecycleScope.launch {
                // Waits 100 ms, then selects tab 1 and opens the create screen with the original
                // argument bundle.
                delay(100)
                val viewPager2 = requireView().findViewById<ViewPager2>(R.id.viewPagerAIVideoHome)
                viewPager2.setCurrentItem(1)
                mainNavigator.openVideoCreate(fromData)
            }
        }
    }

    override fun subscribeEvents() {
        // Selects tab 1 at once, then posts true on "receiver_ai_video_create" 100 ms later, so
        // the post comes after the page switch.
        AiVideoBus.liveBus.getObservable<Boolean>("receiver_ai_video_discover_create").observe(this) {
            val viewPager2 = requireView().findViewById<ViewPager2>(R.id.viewPagerAIVideoHome)
            viewPager2.setCurrentItem(1)
            lifecycleScope.launch {
                delay(100)
                AiVideoBus.liveBus.channel<Boolean>("receiver_ai_video_create").postValue(true)
            }
        }

        //回到创作页
        AiVideoBus.liveBus.getObservable<AIVideoDetailData>("receiver_ai_video_to_home").observe(this) {
            // Selects tab 1, waits 200 ms, then opens the create screen with the received detail
            // data wrapped in a new bundle.
            lifecycleScope.launch {
                val viewPager2 = requireView().findViewById<ViewPager2>(R.id.viewPagerAIVideoHome)
                viewPager2.setCurrentItem(1)
                delay(200)
                mainNavigator.openVideoCreate(AIVideoBundleData(videoDetailData = it))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
