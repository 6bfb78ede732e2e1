/*
 * Hosts the AI music home tab. initView sets up the blurred title bar that fades with scrolling,
 * wires pull-to-refresh to reload both the header and the discover list, starts the first discover
 * load, attaches the shared AudioPlayer singleton with this fragment's playback callback, and
 * loads the music config. Home data reaches the header only through onHomeDataLoaded, which
 * refreshData calls with cached or freshly loaded data. Live-bus and pay events go through
 * DataObserver, which routes them by index to the bottom player, the detail sheet or a balance
 * refresh. The generation calls set musicType first, and handleCreateResult later reads it.
 */
package com.solvinix.mainapp.newhome.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.setOnClick
import com.android.base.utils.android.views.show
import com.android.base.widget.ScrollChildSwipeRefreshLayout
import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import com.app.base.widget.dialog.BaseDialog
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.ScreenUtils
import com.solvinix.mainapp.aimusic.AIMusicViewModel
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicFullParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.data.AIMusicSplitParamsData
import com.solvinix.mainapp.aimusic.dialog.AIMusicDetailDialog
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.aipimg.presentation.showBuyVipDialog
import com.solvinix.mainapp.aivideo.AIVideoViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.home.data.HomeAIEntryItemData
import com.solvinix.mainapp.home.data.HomeCommonItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.presentation.card.AiEntryTapListener
import com.solvinix.mainapp.home.presentation.card.HomeAIMusicEntryDrawCard
import com.solvinix.mainapp.home.presentation.card.banner.BannerClickListener
import com.solvinix.mainapp.home.presentation.card.banner.HomeTopBannerCard
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.LingliRuleUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import eightbitlab.com.blurview.BlurTarget
import eightbitlab.com.blurview.BlurView
import log.core.Logger
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewHomeMusicFragment : Hilt_NewHomeMusicFragment() {

    /**
     * Public so that collaborators holding the fragment can issue music requests; it is scoped to
     * this fragment by viewModels().
     */
    val musicViewModel: AIMusicViewModel by viewModels()
    /**
     * Private; outside code reaches it only through getVideoViewModelOf in the companion.
     */
    private val videoViewModel: AIVideoViewModel by viewModels()

    // 底部播放器当前歌曲
    var currentMusicItem: AIMusicItemData? = null
        /**
         * Only updatePlayerState assigns it, and only when a song with a different music_id
         * arrives. It stays null until the first global-play event, so the music_id comparisons in
         * DataObserver fail until then.
         */
        private set

    /**
     * Holds "full_song" or "split_chirp-auk", set just before the request is sent, so the 2017
     * branch of handleCreateResult reports the matching type; it is empty until the first
     * generation.
     */
    var musicType = ""
        private set

    var dialog: BaseDialog? = null

    /**
     * Keeps the sheet most recently opened by showDetailDialog so that a generation request can
     * dismiss it.
     */
    var detailDialog: AIMusicDetailDialog? = null


    companion object {
        /**
         * Index 0 of DataObserver, used for the global-play stream.
         */
        const val DEFAULT_STATE = 0

        /** The fragment's video view model, for the share card's save (SaveCardCallback). */
        fun getVideoViewModelOf(fragment: NewHomeMusicFragment): AIVideoViewModel = fragment.videoViewModel
    }

    override fun getLayoutId(): Any = R.layout.fragment_new_home_music

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        val titleBar = requireView().findViewById<BlurView>(R.id.titleBarNewHomeMusic)
        val blurTarget = requireView().findViewById<BlurTarget>(R.id.blurTargetNewHomeMusic)
        setupTitleBar(titleBar, blurTarget)

        // NestedScrollView 滚动监听
        val nestedScrollView = requireView().findViewById<NestedScrollView>(R.id.nsvNewHomeMusic)
        // The title bar is looked up again on each scroll event, and the vertical offset is passed
        // to updateTitleBarAlpha.
        nestedScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val titleBar = requireView().findViewById<BlurView>(R.id.titleBarNewHomeMusic)
            updateTitleBarAlpha(titleBar, scrollY)
        }

        val refreshLayout = requireView().findViewById<ScrollChildSwipeRefreshLayout>(R.id.base_refresh_layout)
        // A pull refreshes the header data and the discover list together.
        refreshLayout.setOnRefreshListener {
            refreshData()
            loadDiscoverData()
        }
        showLoading()
        musicViewModel.musicHome(DiscoverDataCallback(this))

        // AudioPlayer is a process-wide singleton. It is attached here with this context and
        // released in onDestroy, so the player's lifetime matches this fragment's.
        val audioPlayer = AudioPlayer.getInstance()
        audioPlayer.attach(requireContext())
        AudioPlayer.getInstance().setOnPlayingListener(FragmentPlaybackCallback(this))
        musicViewModel.loadMusicCfg(MusicCfgCallback(this))

        musicViewModel.initUpload(requireContext())
        musicViewModel.initTaskConfig()
    }

    override fun onDestroy() {
        AudioPlayer.getInstance().release()
        super.onDestroy()
    }

    /**
     * 发现列表数据
     */
    private fun loadDiscoverData() {
        showLoading()
        musicViewModel.musicHome(DiscoverDataCallback(this))

    }

    /** 首页数据加载成功时调用 */
    fun onHomeDataLoaded(data: HomeDataNew) {
        // A failure while binding any header section is logged and swallowed, so a malformed
        // payload cannot crash the tab; the sections after the failing one stay unbound.
        try {
            bindHeaderView(data)
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    private fun bindHeaderView(data: HomeDataNew) {
        // AI音乐创作入口
        view
            ?.findViewById<QMUIRoundFrameLayout>(R.id.containerAIMusicNew)
            ?.let { container ->
                container.setOnClick {
                    // The click is ignored when ensureAccountReady returns false.
                    if (!LingliRuleUtils.ensureAccountReady(mainNavigator)) return@setOnClick
                    // An empty bundle opens the creation screen with no preset values.
                    updateBundleData(AIMusicBundleData())
                }
            }

        // AI音乐历史入口
        view
            ?.findViewById<QMUIRoundFrameLayout>(R.id.containerAIMusicHistoryNew)
            ?.let { container ->
                container.setOnClick {
                    if (!LingliRuleUtils.ensureAccountReady(mainNavigator)) return@setOnClick
                    mainNavigator.openMusicNew(AIMusicBundleData())
                }
            }
        // Banner 广告
        val bannerEntries = data.banner_entries
        // && binds tighter than ||, so the banner is hidden when the section is present but
        // flagged not to show, or when its items are null or empty. A null section therefore hides
        // it too, because the safe call yields null. Example: show=true with three items keeps it
        // visible, while show=true with zero items hides it.
        if (bannerEntries != null && !bannerEntries.show || bannerEntries?.items.isNullOrEmpty()) {
            view?.findViewById<HomeTopBannerCard>(R.id.homeBannerViewTopMusicNew)?.hide()
        } else {
            view?.findViewById<HomeTopBannerCard>(R.id.homeBannerViewTopMusicNew)
                ?.let {
                    it.show()
                    it.setClickListener(object : BannerClickListener {
                        override fun onItemClick(item: HomeCommonItemData) {
                            handleCommonItemClick(item)
                        }

                        override fun onTouchStateChanged(isTouching: Boolean) {}
                    })
                    // The click listener is set before bindData, so items bound from data already
                    // route to handleCommonItemClick.
                    it.bindData(data)
                }
        }
        // 音乐入口卡片
        val musicEntries = data.music_entries
        // Uses the same precedence rule as the banner check above.
        if (musicEntries != null && !musicEntries.show || musicEntries?.items.isNullOrEmpty()) {
            view?.findViewById<HomeAIMusicEntryDrawCard>(R.id.cardAIMusicDrawEntryNew)?.hide()
        } else {
            view?.findViewById<HomeAIMusicEntryDrawCard>(R.id.cardAIMusicDrawEntryNew)
                ?.let { it ->
                    it.show()
                    // Stretches the card to the full screen width; nothing changes if the card has
                    // no layout params yet.
                    it.layoutParams?.width = ScreenUtils.getScreenWidth()
                    it.setOnHomeAIDrawEntryCardClickListener(object : AiEntryTapListener {
                        override fun onAiEntryTap(item: HomeAIEntryItemData) {
                            // The account check is repeated for each entry tap and not done once
                            // at binding.
                            if (!LingliRuleUtils.ensureAccountReady(mainNavigator)) return
                            handleAIEntryClick(item)
                        }
                    })
                    it.bindData(data)
                }
        }

    }


    override fun observeData() {
        // Every stream uses the fragment as lifecycle owner, so its observers stop with it. The
        // indices 0 to 4 map to global play, detail play, rename, pay result and lingli pay
        // success.
        AIMusicLiveBus.observeGlobalPlay().observe(this, DataObserver(DEFAULT_STATE, this))
        AIMusicLiveBus.observeDetailPlay().observe(this, DataObserver(1, this))
        AIMusicLiveBus.observeNameModify().observe(this, DataObserver(2, this))
        AppEventBus.payResultEvent().observe(this, DataObserver(3, this))
        AppEventBus.lingliPaySuccessEvent().observe(this, DataObserver(4, this))
    }

    /**
     * 按 index 分发各事件
     */
    private class DataObserver(
        private val index: Int, private val fragment: NewHomeMusicFragment
    ) : Observer<Any> {
        /**
         * The value is cast according to index, so streams 0 to 2 must carry AIMusicItemData or
         * the cast throws.
         */
        override fun onChanged(value: Any) {
            when (index) {
                0 -> fragment.updatePlayerState(value as AIMusicItemData)
                1 -> {
                    val item = value as AIMusicItemData
                    // The newPlay flag is cleared only when the detail event is for the song
                    // already loaded in the bottom player.
                    if (item.newPlay && item.music_id == fragment.currentMusicItem?.music_id) {
                        item.newPlay = false
                        fragment.getMusicPlayerCard()
                    }
                    fragment.showDetailDialog(item)
                }
                2 -> {
                    val item = value as AIMusicItemData
                    // A renamed song is rebound only if it is the one in the bottom player; other
                    // renames do not touch the card.
                    if (item.music_id == fragment.currentMusicItem?.music_id) {
                        fragment.getMusicPlayerCard()?.bindData(item)
                    }
                }
                // Both payment events refresh the lingli balance in the same way.
                3 -> {
                    fragment.mainViewModel.getLingliBalance()
                }
                4 -> {
                    fragment.mainViewModel.getLingliBalance()
                }
            }
        }
    }

    /**
     * This is the first step that swaps the large create image for the bottom player, so the
     * player stays hidden until something is played.
     */
    private fun updatePlayerState(item: AIMusicItemData) {
        val playerSecondView = view?.findViewById<ImageView>(R.id.ivCreateMusicBig)
        playerSecondView?.hide()
        val playerView = view?.findViewById<ConstraintLayout>(R.id.containerMusicNewBottom)
        playerView?.show()

        // For the same song, a toast appears if it is already playing (unless newPlay is set), and
        // a paused song is toggled back on. A different song is stored and bound to the card
        // instead.
        if (currentMusicItem?.music_id == item.music_id) {
            if (AudioPlayer.getInstance().isPlaying) {
                if (!item.newPlay) {
                    ToastUtils2.showToast("当前正在播放该首歌曲")
                }
            } else {
                getMusicPlayerCard()?.togglePlay()
            }
        } else {
            currentMusicItem = item
            getMusicPlayerCard()?.let { playerCard ->
                playerCard.show()
                playerCard.bindData(item)
            }
        }

    }

    /** The detail sheet of [item], its actions wired by DetailMusicPlayerSetup. */
    fun showDetailDialog(item: AIMusicItemData) {
        // The returned sheet is kept so that fullMusic2 and splitMusic2 can dismiss it.
        detailDialog = Preconditions.showMusicDetailDialog(requireContext(), item, musicViewModel, DetailMusicPlayerSetup(this))
    }

    fun updateBundleData(bundleData: AIMusicBundleData) {
        mainNavigator.openAiMusicCreate(bundleData)
    }


    override fun refreshData() {
        // After a 200 ms delay, the cached "data_home" entry is used only if its music entries are
        // non-empty. For example, a cache with no music items, or no cache at all, triggers
        // loadHomeInfo instead, and both paths end in onHomeDataLoaded.
        lifecycleScope.launch {
            // As the other tabs: the cached home data, else a fresh load, fills the header (nothing called onHomeDataLoaded).
            kotlinx.coroutines.delay(200)
            val cached = AppContext.storageManager().homeStorage().getData<HomeDataNew>("data_home", HomeDataTypeToken().type)
            if (cached?.music_entries?.items?.isNotEmpty() == true) onHomeDataLoaded(cached) else homeViewModel.loadHomeInfo { onHomeDataLoaded(it) }
        }
    }


    /**
     * 生成完整歌曲
     */
    fun fullMusic2(paramsData: AIMusicFullParamsData) {
        // The loading indicator is hidden inside the callback on both outcomes.
        showLoading()
        detailDialog?.dismiss()
        musicType = "full_song"
        musicViewModel.fullMusic(paramsData) { data ->
            hideLoading()
            // An empty error string means success; any other value goes to handleCreateResult with
            // the original params so that a retry can resend them.
            if (data.error.isEmpty()) {
                lifecycleScope.launch { fullMusicCreate() }
            } else {
                handleCreateResult(data.errorCode, data.error, fullParamsData = paramsData)
            }
        }
    }

    /**
     * 拆分音轨
     */
    fun splitMusic2(paramsData: AIMusicSplitParamsData) {
        showLoading()
        detailDialog?.dismiss()
        // Set before the request for the same reason as in fullMusic2.
        musicType = "split_chirp-auk"
        musicViewModel.splitMusic(paramsData) { data ->
            hideLoading()
            if (data.error.isEmpty()) {
                lifecycleScope.launch { postCreateAfterDelay() }
            } else {
                handleCreateResult(data.errorCode, data.error, splitParamsData = paramsData)
            }
        }
    }

    /**
     * Exactly one of fullParamsData and splitParamsData is expected; they are only used by the
     * queue-full retry.
     */
    private fun handleCreateResult(
        code: Int,
        error: String,
        fullParamsData: AIMusicFullParamsData? = null,
        splitParamsData: AIMusicSplitParamsData? = null
    ) {
        when (code) {
            // Codes 2011 and 10042 share the buy-VIP prompt.
            401 -> mainNavigator.openLogin()
            2011, 10042 -> requireActivity().showBuyVipDialog(BuyVipTipCallback(this))
            2017 -> {
                var model = ""
                var payUrl = ""
                // 读取配置信息（从本地存储）
                val configDataCache = ConfigDataCache()
                val config =
                    AppContext.getInstance().stableStorage().get("common_config", configDataCache.type) as ConfigData?
                config?.let {
                    // The first configured music model's key is used, or "suno" when that list is
                    // empty. Without a stored config, both model and payUrl stay empty strings.
                    model = if (config.models.music.isEmpty()) "suno" else config.models.music[0].modelKey
                    payUrl = config.profile.buyLingilUrl
                }
                showLoading()
                // Loading is shown again because handleCreateResult runs after the request
                // callback has already hidden it.
                mainViewModel.getLingliDesc(model, musicType, resp = BuyLingliTipCallback(
                    this, Ref.ObjectRef<String>().apply { element = payUrl },
                    Ref.ObjectRef<String>().apply { element = model }, ""
                ))
            }
            // Subscribers get a retry dialog that resends the same request, preferring full params
            // when both are present; non-subscribers get the subscribe prompt.
            10033 -> if (LingliRuleUtils.isSubscribed()) {
                Preconditions.showQueueFullDialog(requireContext()) {
                    if (fullParamsData != null) {
                        fullMusic2(fullParamsData)
                    } else if (splitParamsData != null) {
                        splitMusic2(splitParamsData)
                    }
                }
            } else Preconditions.showQueueFullVipDialog(requireContext(), QueueFullSubscribeAction(this))
            else -> ToastUtils2.showToast(error.ifEmpty { "生成失败" })
        }
    }


}
