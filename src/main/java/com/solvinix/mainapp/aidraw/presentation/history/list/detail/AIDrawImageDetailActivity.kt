/*
 * Shows one AI-drawn image full-screen in a zoomable view, with a bottom bar for favoriting,
 * downloading and sharing it and a fold-out panel with the prompt, model, parameters and reference
 * images. The record, gallery type and reload flag come from intent extras read in onCreate.
 * onCreateContent sets up the navigation bar, lets initViews wire the buttons against drawWorks,
 * and loads the picture with Glide into a target from imageDetailViewModel. When needLoad is set
 * and the record has a messageId, the record is fetched again and initViews runs a second time
 * against it. The panel's open state is held in tipsExpanded, which the info button and the mask's
 * touch handler share.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list.detail

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import cn.gravity.android.AndroidUiUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.base.utils.android.ClipboardUtils
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.setOnSingleClickListener
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.android.base.utils.common.toArrayList
import com.app.base.AppContext
import com.app.base.download.DownloadMaterial
import com.app.base.livedata.base.LiveDataBus
import com.app.base.utils.formatDate
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtils2
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aidraw.card.AIDrawSendImg
import com.solvinix.mainapp.aidraw.data.AIDrawWorks
import com.solvinix.mainapp.aidraw.data.ContentData
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.solvinix.mainapp.aidraw.data.ImgUrlData
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aidraw.presentation.draw.AIDrawViewModel
import com.solvinix.mainapp.aipimg.presentation.showDownloadUnlockDialog
import com.solvinix.mainapp.aivideo.AIVideoViewModel
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import com.solvinix.mainapp.utils.isVip
import com.solvinix.mainapp.widget.AIDrawParamsView
import com.solvinix.mainapp.widget.MaskView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.app.base.widget.dialog.showConfirmDialog

/**
 * Registered under this ARouter path so other screens can open it by route rather than by class.
 */
@Route(path = "/app_main/ai_draw_detail")
@AndroidEntryPoint
class AIDrawImageDetailActivity : Hilt_AIDrawImageDetailActivity() {

    /**
     * Injected by Hilt; used to open the draw, subscription and agent screens from this page.
     */
    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * Activity-scoped view model that supplies the image-loading target and carries out the two
     * single-target shares.
     */
    private val imageDetailViewModel by viewModels<AIImageDetailViewModel>()

    /**
     * Handles the favorite toggle, the reload of the record by messageId and the image info lookup
     * for redrawing.
     */
    private val drawViewModel by viewModels<AIDrawViewModel>()
    /**
     * In this class it is used only to save the share card view picked in the share dialog.
     */
    private val videoViewModel by viewModels<AIVideoViewModel>()

    /**
     * 绘图数据
     */
    private var drawWorks: AIDrawWorks? = AIDrawWorks()

    /**
     * 图库类型
     */
    private var galleryType = 0

    /**
     * 是否需要请求接口
     */
    private var needLoad = true

    /**
     * 提示词提示是否展开
     */
    private var tipsExpanded = false

    /**
     * Hands the layout resource to the base class, whose return type is Any.
     */
    override fun getLayoutId(): Any {
        return R.layout.activity_image_detail
    }

    /**
     * Sets immersive flags and reads the extras before calling super, so they are in place by the
     * time the base class setup inside super runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag set lays content out behind the status and navigation bars and hides both;
        // IMMERSIVE_STICKY lets a swipe show them only briefly.
        if (AndroidUiUtils.isAtLeast(20)) {
            window.decorView.apply {
                systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
            }
        }
        intent.apply {
            // getParcelableExtra returns null when the extra is missing, replacing the default
            // instance, which is why later code reaches drawWorks through safe calls.
            drawWorks = getParcelableExtra("ai_draw_data_workd")
            // Missing extras fall back to gallery type 0 and to loading being needed.
            galleryType = getIntExtra("ai_draw_data_gallery_type", 0)
            needLoad = getBooleanExtra("ai_draw_data_need_load", true)
        }
        // Zero animation resources turn off the enter transition; onBackPressed does the same for
        // the exit.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, 0)
    }

    /**
     * After a configuration change such as rotation, waits 50 ms and then resets zoom and centre
     * so the picture fits the view's new bounds.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        lifecycleScope.launch {
            delay(50)
            findViewById<SubsamplingScaleImageView>(R.id.ivGallery).resetScaleAndCenter()
        }
    }

    /**
     * 图片列表
     */
    private val imgUrls = arrayListOf<String>()

    /**
     * 图片信息列表
     */
    private val imgDataList = arrayListOf<ImgUrlData>()

    /**
     * Each call flips the panel and its arrow (shown becomes hidden, hidden becomes shown), fills
     * the texts, parameters and reference card, re-attaches the button listeners, and finally
     * picks the info icon from the panel state after the flip.
     */
    private fun initTipsView(works: AIDrawWorks) {
        findViewById<LinearLayout>(R.id.tipsContainer).apply {
            visibility = if (isVisible()) View.GONE else View.VISIBLE
        }
        findViewById<ImageView>(R.id.ivDownArrow).apply {
            visibility = if (isVisible()) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.tvModel).apply {
            text = works.modelName
        }
        findViewById<TextView>(R.id.tvCreateTime).apply {
            // createTime is passed to Date, so it is taken as epoch milliseconds.
            text = formatDate(Date(works.createTime), "yyyy-MM-dd")
        }
        findViewById<TextView>(R.id.tvPrompt).apply {
            text = works.inputText
            visibleOrGone(works.inputText.isNotEmpty())
        }

        // The parameter view is filled only when params is non-empty; the seed, when present, is
        // appended as the last entry after paramList.
        AndroidUiUtils.ifNotNull(works.params) { params ->
            if (params.isNotEmpty()) {
                findViewById<AIDrawParamsView>(R.id.paramsView).visible()
                val newList = works.paramList.toArrayList()
                if (works.seed.isNotEmpty()) {
                    newList.add("种子：${works.seed}")
                }
                findViewById<AIDrawParamsView>(R.id.paramsView).setData(newList)
            }
        }

        // The reference-image card is shown only if at least one reference URL was collected,
        // otherwise it is hidden.
        fillImgDataList(works)
        if (imgUrls.isNotEmpty()) {
            val contentData = ContentData(urls = imgDataList)
            val card = findViewById<AIDrawSendImg>(R.id.cardPromptImgList)
            card.visible()
            card.bind(contentData)
        } else {
            findViewById<AIDrawSendImg>(R.id.cardPromptImgList).gone()
        }
        findViewById<TextView>(R.id.tvCopySeed).apply {
            visibleOrGone(works.seed.isNotEmpty())
            setOnSingleClickListener {
                ToastUtils2.show("种子已复制")
                ClipboardUtils.copyText(works.seed)
                // Every copy or redraw action closes the panel once the action has been started.
                collapseTips()
            }
        }
        findViewById<TextView>(R.id.tvCopyTips).apply {
            setOnSingleClickListener {
                ToastUtils2.show("提示词已复制")
                ClipboardUtils.copyText(works.prompt)
                collapseTips()
            }
        }
        findViewById<TextView>(R.id.tvReCreate).apply {
            setOnSingleClickListener {
                reDraw(works.messageId, works)
                collapseTips()
            }
        }
        findViewById<ImageView>(R.id.ivInformation).setImageResource(
            if (findViewById<LinearLayout>(R.id.tipsContainer).isVisible()) R.drawable.ic_information_s else R.drawable.ic_information_n
        )
    }

    /**
     * Collects reference URLs into imgUrls without duplicates: prompt images always, role and
     * style images only for ImgToImg. imgUrls is not cleared, so URLs from earlier calls stay,
     * while imgDataList is rebuilt each time. Example: prompt [a], cref [a,b], sref [b] gives
     * imgUrls [a,b], with a tagged all, role and b tagged role, style.
     */
    private fun fillImgDataList(works: AIDrawWorks) {
        works.promptImgUrl.forEach {
            if (!imgUrls.contains(it)) {
                imgUrls.add(it)
            }
        }
        if (works.drawType == "ImgToImg") {
            works.crefImgUrls.forEach {
                if (!imgUrls.contains(it)) {
                    imgUrls.add(it)
                }
            }
            works.srefImgUrls.forEach {
                if (!imgUrls.contains(it)) {
                    imgUrls.add(it)
                }
            }
        }
        // Rebuilt from scratch so repeated calls, such as from the share button, do not append
        // items twice.
        imgDataList.clear()
        imgUrls.forEach {
            val item = ImgUrlData(it)
            // Tags are set only for ImgToImg; for any other draw type each item keeps an empty
            // quoteContent.
            if (works.drawType == "ImgToImg") {
                if (works.promptImgUrl.contains(it)) {
                    item.quoteContent.add("all")
                }
                if (works.crefImgUrls.contains(it)) {
                    item.quoteContent.add("role")
                }
                if (works.srefImgUrls.contains(it)) {
                    item.quoteContent.add("style")
                }
            }
            imgDataList.add(item)
        }
    }

    /**
     * Puts the panel back to its closed state: clears the flag, hides the panel and arrow, and
     * shows the unselected info icon.
     */
    private fun collapseTips() {
        tipsExpanded = false
        findViewById<LinearLayout>(R.id.tipsContainer).gone()
        findViewById<ImageView>(R.id.ivDownArrow).gone()
        findViewById<ImageView>(R.id.ivInformation).apply {
            setImageResource(R.drawable.ic_information_n)
        }
    }

    /**
     * Navigation waits for the async image info: the callback builds the bundle from the history
     * record, attaches the info as autoSendData, and only then opens the draw screen.
     */
    private fun reDraw(drawId: String, history: AIDrawWorks) {
        drawViewModel.getImgInfo(drawId) { imgInfo ->
            val drawBundleData = history.toAIDrawBundleData()
            drawBundleData.autoSendData = imgInfo
            mainNavigator.openAiDraw(drawBundleData)
        }
    }

    /**
     * Sets up zoom (at most 15x, double tap zooms to the tap point at once) and then wires the
     * bottom bar. It can run twice, after a successful reload, in which case listeners are
     * replaced to point at the new record.
     */
    private fun initViews() {
        findViewById<SubsamplingScaleImageView>(R.id.ivGallery).apply {
            setMaxScale(15f)
            setZoomEnabled(true)
            setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER_IMMEDIATE)
        }
        // Gallery type 3 hides the whole bottom bar and returns early, so neither the panel nor
        // the mask touch listeners below are attached for it.
        if (galleryType == 3) {
            findViewById<ConstraintLayout>(R.id.clNavBottom).gone()
            return
        }
        // The draw label lets the nested lambdas pass the works object itself to the event bus and
        // the panel.
        drawWorks?.apply draw@{
            // 有收藏
            val isFavorite = this.favorite
            val imgFavorite = R.id.ivFavorite
            findViewById<ImageView>(imgFavorite).setImageResource(
                if (isFavorite) R.drawable.ic_ai_favorite_s else R.drawable.ic_ai_favorite_n
            )
            findViewById<ImageView>(imgFavorite).setOnSingleClickListener {
                // Optimistic toggle: the flag flips before the request and flips back on failure,
                // and the icon is redrawn either way. Example: false becomes true, the request
                // fails, it returns to false and the unselected icon is shown.
                favorite = !favorite
                drawViewModel.favoriteDraw(favorite, 0, messageId) { response ->
                    if (!response.succeed) {
                        favorite = !favorite
                    }
                    findViewById<ImageView>(imgFavorite).setImageResource(
                        if (favorite) R.drawable.ic_ai_favorite_s else R.drawable.ic_ai_favorite_n
                    )
                    if (response.succeed) {
                        // On success the changed record is published twice: through updateWorks
                        // and on the named favorite channel.
                        AIDrawEventBus.updateWorks(this@draw)
                        AIDrawEventBus.getChannel<AIDrawWorks>("receiver_ai_draw_img_detail_favorite").postValue(this@draw)
                    } else {
                        if (response.errorMsg.isNotEmpty()) {
                            ToastUtils2.show(response.errorMsg)
                        } else {
                            ToastUtils2.show("收藏失败")
                        }
                    }
                }
            }

            findViewById<ImageView>(R.id.ivDownload).setOnSingleClickListener {
                // Users without VIP get the unlock dialog, whose buttons open the subscription or
                // rights screens; VIP users download the main image URL directly.
                if (!isVip()) {
                    this@AIDrawImageDetailActivity.showDownloadUnlockDialog { builder ->
                        builder.onConfirm = {
                            mainNavigator.openSubscribe(
                                SubscribeBundleData(1, "学习中心升级会员")
                            )
                        }
                        builder.onSeeRights = {
                            mainNavigator.openAgent(
                                AgentData(9)
                            )
                        }
                    }
                } else {
                    DownloadMaterial(this@AIDrawImageDetailActivity).download(imgUrl)
                }
            }

            // When the stored show_account_login flag is true, the combined share and download
            // buttons are hidden and the two single shares are shown; otherwise download is shown
            // unless the gallery type is 5.
            if (AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)) {
                findViewById<ImageView>(R.id.ivAllShare).gone()
                findViewById<ImageView>(R.id.ivCircle).visible()
                findViewById<ImageView>(R.id.ivFriend).visible()
                findViewById<ImageView>(R.id.ivDownload).gone()
            } else {
                if (galleryType != 5) {
                    findViewById<ImageView>(R.id.ivDownload).visible()
                }
            }

            // Builds two payloads: the main image with its size, and the prompt side made of the
            // collected reference images plus the input text; both go into one DrawMessage with
            // the record's share URL.
            findViewById<ImageView>(R.id.ivAllShare).setOnSingleClickListener {
                val contentData = ContentData(
                    urls = arrayListOf(ImgUrlData(imgUrl, width = imgWidth, height = imgHeight))
                )
                fillImgDataList(this@draw)
                val promptData = ContentData(urls = imgDataList, text = inputText)
                val message = DrawMessage(
                    message_id = messageId,
                    content = contentData,
                    contentPrompt = promptData,
                    share_url = share_url
                )
                Preconditions.showDrawShareDialog(
                    this@AIDrawImageDetailActivity,
                    message
                ) { shareCardDialog ->
                    shareCardDialog.onClickListener = { shareView ->
                        videoViewModel.saveCard(this@AIDrawImageDetailActivity, shareView)
                    }
                }
            }

            findViewById<ImageView>(R.id.ivCircle).setOnSingleClickListener {
                // is_first_share defaults to true, so the first share shows a confirmation;
                // agreeing stores false, and later taps skip straight to the loading indicator and
                // the share call.
                if (AppContext.storageManager().stableStorage().getBoolean("is_first_share", true)) {
                    this@AIDrawImageDetailActivity.showConfirmDialog {
                        setTitle("温馨提示")
                        setContent("分享将跳转微信APP(同意后将不再提醒)")
                        setPositiveText("同意")
                        setOnPositiveClick {
                            AppContext.storageManager().stableStorage()
                                .putBoolean("is_first_share", false)
                            showLoading("分享中", true, true)
                            imageDetailViewModel.doWxShare(
                                2,
                                imgUrl,
                                this@AIDrawImageDetailActivity
                            )
                        }
                    }
                } else {
                    showLoading("分享中", true, true)
                    imageDetailViewModel.doWxShare(2, imgUrl, this@AIDrawImageDetailActivity)
                }
            }
            // Same flow as the button above; the only difference is the first argument passed to
            // doWxShare.
            findViewById<ImageView>(R.id.ivFriend).setOnSingleClickListener {
                if (AppContext.storageManager().stableStorage().getBoolean("is_first_share", true)) {
                    this@AIDrawImageDetailActivity.showConfirmDialog {
                        setTitle("温馨提示")
                        setContent("分享将跳转微信APP(同意后将不再提醒)")
                        setPositiveText("同意")
                        setOnPositiveClick {
                            AppContext.storageManager().stableStorage()
                                .putBoolean("is_first_share", false)
                            showLoading("分享中", true, true)
                            imageDetailViewModel.doWxShare(
                                1,
                                imgUrl,
                                this@AIDrawImageDetailActivity
                            )
                        }
                    }
                } else {
                    showLoading("分享中", true, true)
                    imageDetailViewModel.doWxShare(1, imgUrl, this@AIDrawImageDetailActivity)
                }
            }

            // Setting tipsExpanded before initTipsView stops the mask's delayed check from closing
            // the panel that this same tap has just opened.
            findViewById<ImageView>(R.id.ivInformation).apply {
                setOnSingleClickListener {
                    tipsExpanded = true
                    initTipsView(works = this@draw)
                }
                // The info and favorite buttons are shown only for gallery type 2.
                visibleOrGone(galleryType == 2)
            }
            findViewById<ImageView>(R.id.ivFavorite).visibleOrGone(galleryType == 2)
        }

        // Touches that land on the panel are consumed there, so they do not fall through to the
        // mask or the image behind it.
        findViewById<LinearLayout>(R.id.tipsContainer).setOnTouchListener(ConsumeTouchListener)

        findViewById<MaskView>(R.id.tvMask).setOnTouchListener(
            object : View.OnTouchListener {
                // Every press on the mask schedules a check 100 ms later; unless a click in that
                // window set tipsExpanded, the panel closes, and the flag is then cleared for the
                // next touch.
                override fun onTouch(view: View?, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            lifecycleScope.launch {
                                delay(100)
                                if (!tipsExpanded) {
                                    collapseTips()
                                }
                                tipsExpanded = false
                            }
                        }
                    }
                    // Returning false leaves the event unconsumed, so the views and listeners
                    // after the mask still receive it.
                    return false
                }
            }
        )
    }

    /**
     * Builds the transparent navigation bar with a back button, wires the controls, then starts
     * the image load behind a loading indicator.
     */
    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)
        findViewById<AppNavigationBar>(R.id.imgDetailNav).apply {
            setNavigationBarBackgroundTransparent(true)
            setCenterText("")
            setNavigationBarBackgroundColor(0)
            setLeftIcon(R.drawable.icon_left_back_alpha)
            setLeftIconWord("返回")
            setLeftImageClickListener { onBackPressed() }
        }
        initViews()
        // The loading stays up until the picture's target reports back.
        showLoading()
        // The target's callback is what dismisses the loading indicator once the picture has been
        // handled.
        val simpleTarget = imageDetailViewModel.loadTarget(
            findViewById<SubsamplingScaleImageView>(R.id.ivGallery)
        ) {
            dismissLoading()
        }
        if (findViewById<SubsamplingScaleImageView>(R.id.ivGallery) != null) {
            // The thumbnail request uses the same URL as the main request.
            Glide.with(this@AIDrawImageDetailActivity)
                .load(drawWorks?.imgUrl)
                .thumbnail(
                    Glide.with(this@AIDrawImageDetailActivity)
                        .load(drawWorks?.imgUrl)
                )
                .into(simpleTarget)

            // With a messageId the record is fetched again: an empty result clears share_url and
            // shows single shares and download, and a hit replaces drawWorks with the first item
            // and re-runs initViews. Without a messageId, the combined share is shown only if
            // there is input text.
            if (needLoad) {
                drawWorks?.apply {
                    if (messageId.isNotEmpty()) {
                        drawViewModel.loadWorksDraw("", "", messageId, favorite) { works ->
                            AndroidUiUtils.ifNotNull(works) { pageData ->
                                if (pageData.items.isEmpty()) {
                                    drawWorks?.share_url = ""
                                    findViewById<ImageView>(R.id.ivAllShare).gone()
                                    findViewById<ImageView>(R.id.ivCircle).visible()
                                    findViewById<ImageView>(R.id.ivFriend).visible()
                                    findViewById<ImageView>(R.id.ivDownload).visible()
                                } else {
                                    this@AIDrawImageDetailActivity.drawWorks = pageData.items[0]
                                    findViewById<ImageView>(R.id.ivAllShare).visible()
                                    initViews()
                                }
                            }
                        }
                    } else {
                        if (drawWorks?.inputText.isNullOrEmpty()) {
                            findViewById<ImageView>(R.id.ivAllShare).gone()
                            findViewById<ImageView>(R.id.ivCircle).visible()
                            findViewById<ImageView>(R.id.ivFriend).visible()
                        } else {
                            findViewById<ImageView>(R.id.ivAllShare).visible()
                        }
                    }
                }
            }
        }
        // Any post on this bus key hides the loading indicator, such as the one shown while a
        // share is in progress; the observer is tied to this activity's lifecycle.
        LiveDataBus.get("receiver_dismiss_dialog").observe(this) { dismissLoading() }
    }

    companion object {
        const val ZERO_FLAG = 0
    }

    /**
     * 触摸事件消费者
     */
    private object ConsumeTouchListener : View.OnTouchListener {
        /**
         * Always returns true, so the view it is attached to consumes every touch it receives.
         */
        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            return true
        }
    }
}
