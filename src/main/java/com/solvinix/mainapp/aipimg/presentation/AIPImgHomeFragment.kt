/*
 * Builds the image-editing home screen from a layout with a navigation bar, a history link, a top
 * banner, a tab pager and a bottom chat entry. Banner and bottom icon URLs come from the
 * "common_config" object cached in stable storage, which is read twice with the same type token.
 * The tab list arrives later through a view model callback, and only then are the pager adapter
 * and tab mediator wired.
 */
package com.solvinix.mainapp.aipimg.presentation

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aipimg.AIPImgViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AIPImgHomeFragment : Hilt_AIPImgHomeFragment() {
    @Inject lateinit var mainNavigator: MainNavigator

    private val viewModel : AIPImgViewModel by viewModels ()
    /**
     * Read once when the fragment object is created, not on each view creation, and defaults to
     * false when the key is absent.
     */
    private val showAccountLogin =
            AppContext.appDataSource().stableStorage().getBoolean("show_account_login", false)

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun getLayoutId(): Any {
        return R.layout.fragment_p_img_home
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)


        requireView().findViewById<AppNavigationBar>(R.id.NbPImg).apply {
            setStyle(0)
            fitsStatusBarHeight(false)
            fitsIconMargin(true)
            setOnNavigationBarClickListener(AIPImgHomeClickListener(this@AIPImgHomeFragment))
        }
        ViewUtils.setClickListener(requireView().findViewById<TextView>(R.id.tvPImgHistory)){
                //AI 修图/图片创作 - 历史记录
                mainNavigator.openAiPimgHistory()
        }

        // The cast is nullable, so a missing cache leaves the banner as the layout defines it.
        val cacheConfig = AppContext.appDataSource().stableStorage()
            .getObject("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        if(cacheConfig != null){
            // An empty banner URL skips loading, so no request is made for a blank address.
            if (cacheConfig.home.home_repair_detail_banner_url.isNotEmpty()){
                // 顶部横幅
                ImageLoader2.getInstance().display(requireView().findViewById(R.id.ivPImgTop), cacheConfig.home.home_repair_detail_banner_url)
            }
        }
        // API 请求获取动态的 tab 列表
        viewModel.pImgHomeTagData { data ->
            if (data.items.isNotEmpty()) {
                // Only reached with a non-empty list; an empty result leaves the pager without an
                // adapter and the tabs unattached.
                val items = data.items
                val defaultTabIndex = DEFAULT_TAB_INDEX
                // 设置 tab 列表
                val pager = requireView().findViewById<ViewPager2>(R.id.viewPagerPImgHome)
                pager.adapter = AIPImgPagerAdapter(this@AIPImgHomeFragment, items)
                val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayoutPImgHome)
                // Must run after the pager's adapter is set, because the mediator reads that
                // adapter when attaching and fails without one.
                TabLayoutMediator(
                    tabLayout,
                    requireView().findViewById<ViewPager2>(R.id.viewPagerPImgHome),
                    AIPImgTabConfigStrategy(this@AIPImgHomeFragment, items)
                ).attach()
                tabLayout.addOnTabSelectedListener(TabStyleListener())
                // Removes the default indicator, leaving selected-tab appearance to the added
                // listener.
                tabLayout.setSelectedTabIndicator(null)
            }
        }


        // The bottom icon image is loaded only when the flag is false, but its click handler below
        // is set either way.
        if (!showAccountLogin){
            val config = AppContext.appDataSource().stableStorage()
                .getObject("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
            val iconUrl = config?.chat?.repairBottomIcon ?: ""
            if (iconUrl.isNotEmpty()) {
                ImageLoader2.getInstance().display(requireView().findViewById(R.id.ivPImgBottom), iconUrl)
            }
        }
        requireView().findViewById<ImageView>(R.id.ivPImgBottom)?.apply {
            ViewUtils.setClickListener(this){
                // Opens chat with type 1, a fixed title and the image-editing flag set.
                mainNavigator.openAiChat(
                    AIChatBundleData(
                        1,
                        "AI修图 / 图片创作",
                        fromModifyImg = true
                    )
                )
            }
        }
    }

    /**
     * Only delegates to the superclass and adds no cleanup.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
