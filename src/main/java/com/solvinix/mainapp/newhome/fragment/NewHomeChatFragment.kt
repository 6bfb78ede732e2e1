/*
 * Shows a home screen made of a top banner, AI chat entry buttons and cards, a carousel banner, a
 * PC link card and a paged two-column inspiration list inside a NestedScrollView. refreshData asks
 * homeViewModel for home data, falls back to the copy stored under "data_home" when the reply has
 * no chat entries, and fills the cards through showHomeData. Only the first home-data callback
 * wires up the list, the title bar, the scroll listener and the pull-to-refresh listener, and then
 * each callback fetches list data. loadListData shares the pageNum, loading and hasMore state so
 * that one page request runs at a time.
 */
package com.solvinix.mainapp.newhome.fragment

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.setOnClick
import com.android.base.utils.android.views.show
import com.android.base.widget.ScrollChildSwipeRefreshLayout
import com.app.base.AppContext
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.presentation.card.HomeAIChatEntryCard
import com.solvinix.mainapp.home.presentation.card.HomePcLinkCard
import com.solvinix.mainapp.home.presentation.card.banner.HomeBannerCard
import com.solvinix.mainapp.home.presentation.card.banner.HomeTopBannerCard
import com.solvinix.mainapp.home.presentation.inspiration.chat.InspirationChatListAdapter
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.AccountRuleUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import eightbitlab.com.blurview.BlurTarget
import eightbitlab.com.blurview.BlurView
import app.log.Logger
import cn.gravity.android.ifNotNullWithData

/**
 * 新会话首页（chat tab）
 *
 * 包含：顶部 Banner + AI对话入口（新建 + 历史）+ 轮播 Banner + PC链接 + 灵感列表（RV嵌入 NSV）
 */
@AndroidEntryPoint
class NewHomeChatFragment : Hilt_NewHomeChatFragment() {

    // ── 状态 ────────────────────────────────────────────────
    private var pageNum: Int = 1
    /**
     * Set at the start of loadListData and cleared in its callback, so a second call made while a
     * request is in flight returns at once.
     */
    var loading: Boolean = false
    /**
     * Copied from has_next after each successful page; when false, only a refresh call can fetch
     * again, and the refresh sets it back to true.
     */
    var hasMore: Boolean = true
    /**
     * Makes setupViews run once, on the first home-data callback rather than when the view is
     * created.
     */
    private var initialized: Boolean = false

    /**
     * Built on first access with requireContext(), so it must first be touched while the fragment
     * is attached.
     */
    private val chatListAdapterLazy: InspirationChatListAdapter by lazy {
        InspirationChatListAdapter(requireContext())
    }

    private fun getChatListAdapter(): InspirationChatListAdapter = chatListAdapterLazy

    override fun getLayoutId(): Any = R.layout.fragment_new_home_chat

    override fun refreshData() {
        showLoading()
        homeViewModel.loadHomeInfo { newHome: HomeDataNew ->
            dismissLoading()

            // A reply with no chat entries is neither shown nor stored; the cached copy is shown
            // only if it has chat entries, otherwise the cards keep what they showed before.
            if (newHome.chat_entries?.items.isNullOrEmpty()) {
                (AppContext.storageManager().homeStorage().getData("data_home", HomeDataNewCache().getType()) as HomeDataNew?)?.let { cached ->
                    cached.ifNotNullWithData {
                        if (!cached.chat_entries?.items.isNullOrEmpty()) {
                            showHomeData(cached)
                        }
                    }
                }
            } else {
                showHomeData(newHome)
                // Only replies with chat entries overwrite the cache, so the fallback above never
                // reads an empty list.
                AppContext.storageManager().homeStorage().setData("data_home", newHome)
            }

            // 初始化灵感列表（仅首次）
            val wasInitialized = initialized
            // wasInitialized is read before the flag is set, so the first callback loads with
            // isRefresh = false and later callbacks load with isRefresh = true.
            if (!initialized) {
                setupViews()
                initialized = true
            }
            // First call: pageNum is 1 and the items are appended to the empty adapter. Later
            // calls reset to page 1 and replace the items.
            loadListData(wasInitialized)
        }
    }

    // ── 初始化 UI ──────────────────────────────────────────

    private fun setupViews() {
        // 设置双列 RecyclerView（嵌入在 NSV 内）
        requireView().findViewById<RecyclerView>(R.id.rvNewHomeChatList).apply {
            layoutManager = HackyGridLayoutManager(this.context, 2)
            adapter = getChatListAdapter()
            // The RecyclerView does not scroll by itself inside the NestedScrollView, so more
            // pages are triggered from the NestedScrollView scroll listener.
            isNestedScrollingEnabled = false
        }
        getChatListAdapter().setOnItemClickListener(ChatItemClickListener(this))

        // 设置模糊导航栏
        requireView().findViewById<BlurView>(R.id.titleBarNewHomeChat).let { blurView ->
            requireView().findViewById<BlurTarget>(R.id.blurTargetNewHomeChat).let { blurTarget ->
                setupTitleBar(blurView, blurTarget)
            }
        }

        // NSV 滚动监听（用于触发加载更多）
        requireView().findViewById<NestedScrollView>(R.id.nsvNewHomeChat).setOnScrollChangeListener(ChatScrollListener(this))

        // 下拉刷新
        requireView().findViewById<ScrollChildSwipeRefreshLayout>(R.id.base_refresh_layout).let { refreshLayout ->
            refreshLayout.setOnRefreshListener(ChatRefreshListener(this))
        }
    }

    // ── 填充首页数据 ───────────────────────────────────────

    private fun showHomeData(newHome: HomeDataNew) {
        // top banner
        try {
            // A null show flag counts as shown. For example, show = null with one item shows the
            // banner, while show = false or an empty item list hides it.
            if (newHome.banner_entries?.show != false && !newHome.banner_entries?.items.isNullOrEmpty()) {
                requireView().findViewById<HomeTopBannerCard>(R.id.homeBannerViewTopNew).let { banner ->
                    banner.show()
                    banner.setClickListener(ChatBannerClickListener(this, newHome))
                    banner.bind(newHome)
                }
            } else {
                requireView().findViewById<HomeTopBannerCard>(R.id.homeBannerViewTopNew).hide()
            }
        } catch (e: Exception) {
            // A failure in the top banner is only logged, so the cards below are still filled.
            Logger.error("error: $e")
        }

        // AI对话入口（创建新对话 + 历史）
        requireView().findViewById<QMUIRoundFrameLayout>(R.id.containerAIChatCreateNew).setOnClick {
            // Both entry buttons open their screen only when ensureAccountReady returns true.
            if (AccountRuleUtils.ensureAccountReady(mainNavigator)) {
                mainNavigator.openAiChat(
                    AIChatBundleData(fromTy = 1, chatType = "Chat")
                )
            }
        }
        requireView().findViewById<QMUIRoundFrameLayout>(R.id.containerAIChatHistoryNew).setOnClick {
            if (AccountRuleUtils.ensureAccountReady(mainNavigator)) {
                mainNavigator.openAiChatHistory(false)
            }
        }

        // AI对话卡片列表
        if (newHome.chat_entries?.show != false && !newHome.chat_entries?.items.isNullOrEmpty()) {
            requireView().findViewById<HomeAIChatEntryCard>(R.id.cardAIChatEntryNew).let { card ->
                card.layoutParams.width = ScreenUtils.getScreenWidth()
                card.setOnHomeAIChatEntryCardClickListener(ChatAIEntryListener(this))
                card.bind(newHome)
            }
        } else {
            requireView().findViewById<HomeAIChatEntryCard>(R.id.cardAIChatEntryNew).hide()
        }

        // 轮播 Banner
        try {
            // When the stored "show_account_login" flag is true, the carousel is hidden whatever
            // the home data holds.
            val isLoggedIn = AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)
            if (isLoggedIn) {
                requireView().findViewById<HomeBannerCard>(R.id.homeBannerViewNew).hide()
            } else if (newHome.carousel_entries?.show != false && !newHome.carousel_entries?.items.isNullOrEmpty()) {
                requireView().findViewById<HomeBannerCard>(R.id.homeBannerViewNew).let { banner ->
                    banner.show()
                    banner.setClickListener(ChatBannerListener(this, newHome))
                    banner.bind(newHome)
                }
            } else {
                requireView().findViewById<HomeBannerCard>(R.id.homeBannerViewNew).hide()
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }

        // PC链接入口
        val isLoggedInCookie = AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)
        val showAllView = AppContext.storageManager().stableStorage().getBoolean("show_all_view", false)
        // The PC link card needs "show_account_login" false, "show_all_view" true, a stored config
        // with a home section and a non-empty pc_link. If the config or its home section is null,
        // the card's visibility is left as it is.
        if (!isLoggedInCookie && showAllView) {
            val globalConfig = AppContext.storageManager().stableStorage().getData(
                "common_config", ConfigDataCacheTwo().getType()
            ) as ConfigData?
            if (globalConfig != null) {
                val home = globalConfig.home
                if (home != null) {
                    if (home.pc_link.length > 0) {
                        requireView().findViewById<HomePcLinkCard>(R.id.cardPcLinkNew).let { card ->
                            card.show()
                            card.bind(home)
                        }
                    } else {
                        requireView().findViewById<HomePcLinkCard>(R.id.cardPcLinkNew).hide()
                    }
                }
            }
        } else {
            requireView().findViewById<HomePcLinkCard>(R.id.cardPcLinkNew).hide()
        }
    }

    // ── 瀑布流加载 ─────────────────────────────────────────

    internal fun loadListData(isRefresh: Boolean = false) {
        // A refresh skips the hasMore check but not the loading check, so a refresh started during
        // a page load is dropped.
        if (loading) return
        if (!isRefresh && !hasMore) return
        loading = true
        // While a request is running, the footer shows the spinner and hides the "no more" text.
        requireView().findViewById<LinearLayout>(R.id.llLoadMoreContainer).show()
        requireView().findViewById<ProgressBar>(R.id.progressLoadMore).show()
        requireView().findViewById<TextView>(R.id.tvNoMore).hide()
        // The request uses 1 on refresh, and pageNum moves only once it succeeds. On a normal
        // load it uses the stored page.
        var tempPageNum = pageNum
        if (isRefresh) {
            tempPageNum = 1
            hasMore = true
        }
        inspirationViewModel.listInspirationChatByTag(tempPageNum, filter = "", searchContent = "") { chatListData ->
            loading = false
            // The pull-to-refresh indicator is stopped on every reply, including errors.
            requireView().findViewById<SwipeRefreshLayout>(R.id.base_refresh_layout).isRefreshing = false
            // On error only the footer is hidden, and pageNum and hasMore stay the same, so the
            // next load asks for the same page again.
            if (chatListData.error.isNotEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.llLoadMoreContainer).hide()
                return@listInspirationChatByTag
            }
            // An empty page leaves the adapter unchanged, even on a refresh, so the old items stay
            // on screen.
            if (chatListData.items.isNotEmpty()) {
                if (isRefresh) {
                    getChatListAdapter().setItems(chatListData.items)
                } else {
                    getChatListAdapter().addAllItems(chatListData.items)
                }
            }
            hasMore = chatListData.has_next
            // For example, a refresh asks for page 1 and sets pageNum to 2. A normal load with
            // pageNum 3 asks for page 3 and sets pageNum to 4.
            pageNum = tempPageNum + 1
            // The footer stays visible only at the end of the list, where it shows the "no more"
            // text without the spinner.
            if (hasMore) {
                requireView().findViewById<LinearLayout>(R.id.llLoadMoreContainer).hide()
            } else {
                requireView().findViewById<LinearLayout>(R.id.llLoadMoreContainer).show()
                requireView().findViewById<ProgressBar>(R.id.progressLoadMore).hide()
                requireView().findViewById<TextView>(R.id.tvNoMore).show()
            }
        }
    }
}
