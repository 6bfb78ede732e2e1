/*
 * Hosts the AI music screen: it loads a home fragment into a container, ties a bottom player card
 * to a shared audio player, and sends full-song or track-split generation requests to the music
 * view model. Playback events arrive through AIMusicLiveBus. A global-play event binds the card
 * and records playingItem, a detail-play event opens the detail sheet, and a rename event retitles
 * the card. Each generation result either launches a follow-up coroutine or goes to
 * handleGenerateError, which chooses a login, VIP, balance or queue-full path by error code.
 * App-wide events refresh the balance, close the purchase dialog, or finish the activity on
 * logout.
 */
package com.solvinix.mainapp.aimusic

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.StatusBarUtils
import com.android.base.utils.android.views.ViewUtils
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.app.base.audio.AudioPlayer
import com.app.base.record.BaseServiceManager
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.BaseDialog
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aimusic.card.AIMusicGlobalMusicPlayerCard
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicCurPlayProgressData
import com.solvinix.mainapp.aimusic.data.AIMusicFullParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.data.AIMusicSplitParamsData
import com.solvinix.mainapp.aimusic.dialog.AIMusicDetailDialog
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import app.util.text.TextHelper
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.aipimg.presentation.showBuyVipDialog
import com.solvinix.mainapp.aipimg.presentation.showSecondaryTipDialog
import com.solvinix.mainapp.aivideo.AIVideoViewModel
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.signin.TipActivity
import com.solvinix.mainapp.utils.LingliRuleUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/app_main/ai_music_new")
@AndroidEntryPoint
class AIMusicNewActivity: Hilt_AIMusicNewActivity() {
    private val musicViewModel by viewModels<AIMusicViewModel>()
    val videoViewModel by viewModels<AIVideoViewModel>()

    /**
     *  页面参数
     */
    private var bundleData = AIMusicBundleData()

    /**
     * 详情弹窗
     */
    var detailDialog: AIMusicDetailDialog? = null

    /**
     * 当前播放的音乐
     */
    var playingItem: AIMusicItemData? = null
        /**
         * Only updatePlayerCard assigns this, so it always holds the track last bound to the
         * player card; the card click, the rename observer and setDetailMusicPlayer compare
         * against its music_id.
         */
        private set

    /**
     * 当前操作的类型:
     * - full_song - 生成完整歌曲
     * - split_chirp-auk - 音乐分轨
     * */
    var musicType: String = ""
        /**
         * Set by generateFullMusic or generateSplitMusic before the request is sent, and later
         * used by showBuyLingliTipDialog as the fallback type when no item type is given.
         */
        private set
    /**
     * Holds the last balance-purchase dialog so the pay-page event can dismiss it; it stays null
     * until showBuyLingliTipDialog gets a result.
     */
    private var currentDialog: BaseDialog? = null

    internal val mainNavigator
        get() = mMainNavigator

    override fun getLayoutId(): Any = R.layout.activity_ai_muisc_new

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        StatusBarUtils.setupStatusBar(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        findViewById<AppNavigationBar>(R.id.NbMusicNew).apply {
            setBarColor(0)
            showDivider(false)
            showBackIcon(true)
            setTitle("")
            // Back clicks are handled by NavigationBarBackListener rather than the default back
            // behaviour.
            this.setOnBackClickListener(NavigationBarBackListener(this@AIMusicNewActivity))
        }

        findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer).also {
            // Makes the card open the detail sheet for the current track when tapped.
            setMusicPlayer(it)
        }

        // The shared player is attached here and released in onDestroy, so each activity instance
        // owns one attach/release pair.
        audioPlayer().attach(this)
        audioPlayer().setOnPlayingListener(PlayingListener(this))

        // Uses the bundleData read from the intent in onCreate.
        mainNavigator.addMusicHomeFragment(R.id.common_container_id, bundleData)

        musicViewModel.loadMusicCfg {}

        // Shows and binds the player card for the track started anywhere through the global play bus.
        AIMusicLiveBus.observeGlobalPlay().observe(this) {
            updatePlayerCard(it)
        }
        // A detail-play event opens a new detail sheet for that item, replacing the detailDialog
        // reference.
        AIMusicLiveBus.observeDetailPlay().observe(this) {
            setDetailMusicPlayer(it)
        }
        // A rename only retitles the player card, and only for the playing track.
        AIMusicLiveBus.observeNameModify().observe(this) {
            if (it.music_id == playingItem?.music_id) {
                findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)?.findView<TextView>(R.id.tvGlobalMusicPlayName)?.text = it.title
            }
        }

        AppEventBus.todaySignInEvent().observe(this) {
            refreshLingliBalance()
        }
        AppEventBus.payPageAfterEvent().observe(this) {
            // Has no effect when no balance dialog has been shown yet.
            currentDialog?.dismiss()
        }
        AppEventBus.payResultEvent().observe(this) {
            refreshLingliBalance()
        }

        AppEventBus.logoutEvent().observe(this) {
            finish()
        }

        musicViewModel.apply {
            initUpload(this@AIMusicNewActivity)
        }

        // 需要时自动弹出创作页面
        if (bundleData.isAutoShowCreate && LingliRuleUtils.checkLogin(mMainNavigator)) {
            // Reached only when the caller asked for it and the user is logged in; checkLogin
            // receives the navigator.
            applyBundleData(bundleData)
        }

        // Keeps the bottom create/player area drawn above the fragment added to the common
        // container.
        findViewById<ConstraintLayout>(R.id.containerBottomMusicNew).bringToFront()

        findViewById<ImageView>(R.id.ivCreateMusicBig).also {
            // Both create buttons open the create page with a fresh, empty bundle, not the one
            // passed to the activity.
            ViewUtils.onClick(it) { createMusic(it) }
        }
        findViewById<ImageView>(R.id.ivCreateMusicSmall).also {
            ViewUtils.onClick(it) { createMusic(it) }
        }

        musicViewModel.initTaskConfig()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so any setup the base class runs from onCreate already sees
        // the passed data; a missing extra falls back to defaults.
        bundleData = intent.getParcelableExtra("ai_music_data") ?: AIMusicBundleData()
        super.onCreate(savedInstanceState)
        // Creates the service manager once under a class lock, checking again inside the lock;
        // init then runs on every onCreate, not just the first.
        if (BaseServiceManager.getInstance() == null) {
            synchronized(BaseServiceManager::class.java) {
                if (BaseServiceManager.getInstance() == null) {
                    BaseServiceManager.setInstance(BaseServiceManager())
                }
            }
        }
        BaseServiceManager.getInstance()!!.init(AppContext.get())
        checkVipStatus()
    }

    override fun onDestroy() {
        // Releases the shared player before the base teardown runs.
        audioPlayer().release()
        super.onDestroy()
    }

    // 取得播放器单例，未创建时先创建
    private fun audioPlayer(): AudioPlayer {
        if (AudioPlayer.getInstance() == null) {
            synchronized(AudioPlayer::class.java) {
                if (AudioPlayer.getInstance() == null) {
                    AudioPlayer.setInstance(AudioPlayer())
                }
            }
        }
        return AudioPlayer.getInstance()!!
    }

    private fun refreshLingliBalance() {
        if (LingliRuleUtils.isLogin()) {
            // The balance is fetched only for logged-in users; the empty callback means the result
            // is not handled here.
            mainViewModel.getLingliBalance { }
        }
    }

    fun dismissDetailDialog(){
        detailDialog?.dismiss()
    }

    /**
     * The loading dialog and the detail sheet are closed before the result is handled. An empty
     * error launches postFullMusicCreate in the lifecycle scope; any other result goes to
     * handleGenerateError with these params so a VIP retry can resend them. The balance is
     * refreshed on either path.
     */
    fun generateFullMusic(paramsData: AIMusicFullParamsData) {
        showLoadingDialog()
        detailDialog?.dismiss()
        musicType = "full_song"
        musicViewModel.fullMusic(paramsData) {
            dismissLoadingDialog()
            if (it.error.isEmpty()) {
                lifecycleScope.launch { postFullMusicCreate() }
            } else {
                handleGenerateError(it.errorCode, it.error, paramsData, null)
            }
            refreshLingliBalance()
        }
    }

    fun generateSplitMusic(paramsData: AIMusicSplitParamsData) {
        showLoadingDialog()
        detailDialog?.dismiss()
        musicType = "split_chirp-auk"
        // Same flow as the full-song request, except the split params are passed in the second
        // slot for retry.
        musicViewModel.splitMusic(paramsData) {
            dismissLoadingDialog()
            if (it.error.isEmpty()) {
                lifecycleScope.launch { splitMusicPostCreateCoroutine() }
            } else {
                handleGenerateError(it.errorCode, it.error, null, paramsData)
            }
            refreshLingliBalance()
        }
    }

    private fun handleGenerateError(
        errorCode: Int,
        error: String,
        fullMParams: AIMusicFullParamsData? = null,
        splitMParams: AIMusicSplitParamsData? = null
    ) {
        // Callers pass exactly one of the two param objects; only the queue-full branch uses them.
        when (errorCode) {
            // 401 去登录页面
            401 -> {
                mainNavigator.openLogin()
            }
            // 2011、10042 开启会员
            2011, 10042 -> {
                showBuyVipTipDialog()
            }
            // 2017 去买灵粒
            2017 -> {
                showBuyLingliTipDialog("")
            }
            // 10033 队列已满
            10033 -> {
                if (LingliRuleUtils.isVip()) {
                    // 会员可重新提交
                    Preconditions.showVipQueueFullDialog(this) {
                        if (fullMParams != null) {
                            // A retry re-enters the generate method, which shows loading and sets
                            // musicType again.
                            generateFullMusic(fullMParams)
                        } else if (splitMParams != null) {
                            generateSplitMusic(splitMParams)
                        }
                    }
                } else {
                    // Non-VIP users only get an informational dialog and cannot resubmit from
                    // here.
                    showSecondaryTipDialog(QueueFullSecondaryConfigurer(this))
                }
            }
            else -> {
                // An empty server message falls back to a generic failure text.
                ToastUtils2.show(error.ifEmpty { "生成失败" })
            }
        }
    }

    fun showBuyLingliTipDialog(itemLingliType:String) {
        var groupKey = ""
        var buyLingilUrl = ""
        val configData: ConfigData? = AppContext.storageManager().stableStorage().getEntity("common_config", ConfigDataCacheType().type)
        configData?.also {
            // groupKey comes from the first music model in the cached common config, or "suno"
            // when that list is empty; with no cached config both groupKey and the purchase URL
            // stay empty.
            groupKey = if (it.models.music.isEmpty()) {
                "suno"
            } else {
                it.models.music[0].modelKey
            }
            buyLingilUrl = configData.profile.buyLingilUrl
        }
        showLoadingDialog()
        // An empty itemLingliType falls back to musicType, e.g. a call with "" after a full-song
        // failure asks for the "full_song" rules.
        mainViewModel.getLingliDesc(groupKey, itemLingliType.ifEmpty { musicType }) { result ->
            dismissLoadingDialog()
            val description = result.new_policy.name
            val vip = result.new_policy.change_num_result.vip_change_num_sum
            val notVip = result.new_policy.change_num_result.original_change_num_sum

            // VIP users get the new-policy dialog with one combined change figure, while others
            // get the old-policy dialog showing the non-VIP and VIP sums side by side.
            if (LingliRuleUtils.isVip()) {
                currentDialog = Preconditions.createNewPolicyDialog(
                    this,
                    result.new_policy.name,
                    TextHelper.getChangeNumSum(result),
                    TextHelper.isNewVip2(),
                    BuyLingliTipSetup(this, buyLingilUrl, groupKey, itemLingliType)
                )
            } else {
                currentDialog = Preconditions.createOldPolicyDialog(
                    this,
                    description,
                    notVip,
                    vip,
                    BuyLingliTipDialogConfigurer(this, buyLingilUrl, groupKey, itemLingliType)
                )
            }
        }
    }

    private fun showBuyVipTipDialog() {
        showBuyVipDialog(BuyVipTipDialogConfigurer(this))
    }

    fun applyBundleData(data: AIMusicBundleData) {
        mainNavigator.openAiMusicCreate(data)
    }

    private fun setMusicPlayer(card: AIMusicGlobalMusicPlayerCard){
        // Tapping the card does nothing until a track has been bound.
        ViewUtils.onClick(card){
            playingItem?.let { item -> setDetailMusicPlayer(item) }
        }
    }

    private fun createMusic(view: View){
        if (LingliRuleUtils.checkLogin(mMainNavigator)) {
            applyBundleData(AIMusicBundleData())
        }
    }

    fun setDetailMusicPlayer(data: AIMusicItemData) {
        // When a freshly played item is the one already on the card, the flag is cleared and the
        // card's current position is copied with the player duration. For example, a card progress
        // of 42000 yields progress data (42000, duration), while a progress of 0 leaves
        // curProgressData untouched.
        if(data.newPlay && data.music_id == playingItem?.music_id){
            data.newPlay = false
            val card = findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)
            if ((card?.getProgress() ?: 0L) > 0L) {
                data.curProgressData = AIMusicCurPlayProgressData(
                    card?.getProgress() ?: 0L,
                    audioPlayer().getDuration()
                )
            }
        }
        // the sheet's actions (share, remix, full song, split, download, public) are wired by DetailMusicPlayerSetup
        detailDialog = AIMusicDetailDialog(com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks(this, data, musicViewModel)
            .also(DetailMusicPlayerSetup(this))).also { it.show() }
    }

    private fun updatePlayerCard(v: AIMusicItemData){
        // Any play event reveals the bottom player area and hides the large create button.
        findViewById<ConstraintLayout>(R.id.containerMusicNewBottom)?.let {
            ViewUtils.visible(it)
        }
        findViewById<ImageView>(R.id.ivCreateMusicBig)?.let { ViewUtils.gone(it) }
        // For the same track, playing shows a toast unless it is a new play, and paused toggles
        // playback to resume. A different track becomes playingItem and is bound to the card.
        if(playingItem?.music_id == v.music_id){
            if(audioPlayer().isPlaying()){
                if(!v.newPlay){
                    ToastUtils2.show("当前正在播放该首歌曲")
                }
            } else {
                findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)?.togglePlay()
            }
        }else {
            playingItem = v
            findViewById<AIMusicGlobalMusicPlayerCard>(R.id.cardGlobalMusicNewPlayer)?.let {
                ViewUtils.visible(it)
                it.bindData(v)
            }
        }
    }

    /**
     * Subclassing captures ConfigData as the generic type so the cache can rebuild the stored
     * entity.
     */
    private class ConfigDataCacheType : CacheTypeToken<ConfigData>()

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
