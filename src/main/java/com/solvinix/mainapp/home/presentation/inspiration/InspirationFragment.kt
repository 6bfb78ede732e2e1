/*
 * Shows the inspiration plaza: a top TabLayout bound to a ViewPager2 of category list pages, plus
 * music, video and search entries. onViewPrepared asks the view model for all tags and builds the
 * tab titles and per-tab category lists inside that callback, using stored flags and the cached
 * common config. It then wires the adapter, the tab mediator, the tab listener and the entry
 * clicks. Search visibility depends on whether the draw or the chat category is current, and it is
 * read from the same cached config.
 */
package com.solvinix.mainapp.home.presentation.inspiration

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visibleOrGone
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aivideo.data.AIVideoBundleData
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationTabItemData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.LingliRuleUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 灵感广场主Fragment
 * 包含灵感列表、搜索等功能的展示
 */
@AndroidEntryPoint
class InspirationFragment :
    Hilt_InspirationFragment() {

    @Inject
    lateinit var mainNavigator: MainNavigator

    private val viewModel: InspirationViewModel by viewModels()

    /**
     * true means the draw category. It starts as true, is what applySearchVisibility receives in
     * onViewPrepared, and its value at tap time is what the search entry passes on.
     */
    internal var drawTab: Boolean = true

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

    override fun getLayoutRes(): Any = R.layout.fragment_inspriation
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Everything in this block runs only when the tag callback fires, so the pager has no
        // adapter until then; it holds the dialog and draw tag lists.
        viewModel.listInspirationAllTag {
            // The music entry stays hidden unless this stored flag is true; the default is false.
            val showMusic = AppContext.storageManager().stableStorage().getBoolean("show_music_entry", false)
            requireView().findViewById<TextView>(R.id.tvMusic).visibleOrGone(showMusic)
            val configData: ConfigData? = AppContext
                .storageManager()
                .stableStorage()
                .getEntity("common_config", InspirationHomeConfigToken().type)
            // A missing config, home section or flag all count as closed, so the chat tab appears
            // only when plaza_chat_open is true.
            val openChatTab = (configData?.home?.plaza_chat_open) ?: false
            val isLogin = AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)
            // When the login flag is true, only the draw title is shown whatever openChatTab says.
            // The result is either one title or two, with chat first.
            val titles =
                if (isLogin) {
                    listOf("绘画")
                } else {
                    if (openChatTab) listOf("对话", "绘画") else listOf("绘画")
                }
            // An empty server list is replaced by five fixed categories, keyed random, hot,
            // today_hot, week_hot and month_hot.
            val chatList =
                if (it.dialog.isNotEmpty()) {
                    it.dialog.toMutableList()
                } else {
                    arrayListOf<InspirationTabItemData>().also { list ->
                        list.add(InspirationTabItemData("random", "随机"))
                        list.add(InspirationTabItemData("hot", "热门"))
                        list.add(InspirationTabItemData("today_hot", "今日最热"))
                        list.add(InspirationTabItemData("week_hot", "本周最热"))
                        list.add(InspirationTabItemData("month_hot", "本月最热"))
                    }
                }

            // The draw tab uses the same five fallback categories as the chat tab when the server
            // sends none.
            val drawList =
                if (it.draw.isNotEmpty()) {
                    it.draw.toMutableList()
                } else {
                    arrayListOf<InspirationTabItemData>().also { list ->
                        list.add(InspirationTabItemData("random", "随机"))
                        list.add(InspirationTabItemData("hot", "热门"))
                        list.add(InspirationTabItemData("today_hot", "今日最热"))
                        list.add(InspirationTabItemData("week_hot", "本周最热"))
                        list.add(InspirationTabItemData("month_hot", "本月最热"))
                    }
                }


            // This must follow the same branches as titles so that page i matches title i. For
            // example, with login false and chat open, the pages are [chatList, drawList] and the
            // titles are [对话, 绘画].
            val listFragment =
                if (isLogin) {
                    listOf(drawList)
                } else {
                    if (openChatTab) {
                        listOf(chatList, drawList)
                    } else {
                        listOf(drawList)
                    }
                }
            requireView().findViewById<ViewPager2>(R.id.viewPagerTop).apply {
                adapter = InspirationPagerAdapter(this@InspirationFragment, listFragment)
            }
            // attach() needs the adapter that was set just above, because TabLayoutMediator
            // refuses to attach to a ViewPager2 without one.
            TabLayoutMediator(
                requireView().findViewById<TabLayout>(R.id.tabLayoutTop),
                requireView().findViewById<ViewPager2>(R.id.viewPagerTop),
                InspirationTabConfigurator(this@InspirationFragment, titles, isLogin, openChatTab),
            ).attach()


            requireView().findViewById<TabLayout>(R.id.tabLayoutTop)
                .addOnTabSelectedListener(InspirationTabSelectedListener(this@InspirationFragment))
            // A null drawable removes the selected-tab indicator line.
            requireView().findViewById<TabLayout>(R.id.tabLayoutTop).setSelectedTabIndicator(null)
            // 对话页开启时默认选中绘画页
            requireView().findViewById<ViewPager2>(R.id.viewPagerTop)
                .setCurrentItem(
                    if (openChatTab) 1 else 0, false
                )
            // The music and video entries each open their screen only after the account check
            // passes.
            requireView().findViewById<TextView>(R.id.tvMusic)
                .onClick {
                   if (LingliRuleUtils.ensureAccountReady(mainNavigator)) {
                       //灵感广场进入音乐页
                       mainNavigator.openMusicNew(AIMusicBundleData())
                   }
                }

            requireView().findViewById<TextView>(R.id.tvVideo)
                .onClick {
                    if (LingliRuleUtils.ensureAccountReady(mainNavigator)) {
                        //灵感广场进入视频页
                        mainNavigator.openVideo(AIVideoBundleData())
                    }
                }
        }
        // These steps run at once, without waiting for the tag callback: search starts hidden and
        // is shown only if the config allows it for the starting category.
        requireView().findViewById<ConstraintLayout>(R.id.containerSearch).gone()
        applySearchVisibility(drawTab)
        requireView().findViewById<ConstraintLayout>(R.id.containerSearch)
            .onClick {
                // The search screen gets the category current at tap time and an empty query.
                mainNavigator.openInspirationSearch(drawTab, "")
            }
    }

    /**
     * Reads showSearch from the draw or chat section of the cached common config. A missing config
     * or section hides the search entry, and because it calls requireView, it must only run while
     * the view exists.
     */
    internal fun applySearchVisibility(isDrawCategory: Boolean) {
        val showSearch =
            if (isDrawCategory) {
                AppContext.storageManager().stableStorage()
                    .getEntity<ConfigData>("common_config", InspirationDrawConfigToken().type)?.draw?.showSearch ?: false
            } else {
                AppContext.storageManager().stableStorage()
                    .getEntity<ConfigData>("common_config", InspirationChatConfigToken().type)?.chat?.showSearch ?: false
            }
        requireView().findViewById<ConstraintLayout>(R.id.containerSearch).visibleOrGone(showSearch)
    }

    /**
     * Type tokens give getEntity the ConfigData type so the cached JSON can be read back as that
     * class.
     */
    class InspirationDrawConfigToken : CacheTypeToken<ConfigData>()

    class InspirationChatConfigToken : CacheTypeToken<ConfigData>()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the transparent, light-mode status bar is restored after
        // another screen changes it.
        StatusBarUtils.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.transparent))
        StatusBarUtils.setStatusBarLightMode(requireActivity(), true)
    }
}
