/*
 * Loads the home screen data, falls back to a locally cached copy when the response has no draw
 * entries, and binds each home card from that data. refreshContent asks homeViewModel for data,
 * and the callback passes either the fresh or the cached HomeDataNew to bindHomeData. bindHomeData
 * shows or hides each card and attaches listener objects built with this fragment. The two click
 * routers turn a type string into a mainNavigator call, usually after ensureAccountReady. Shared
 * state lives in AppContext storage under the keys "data_home", "common_config",
 * "show_account_login" and "show_all_view".
 */
package com.solvinix.mainapp.home.presentation.home

import android.content.Intent
import android.net.Uri
import com.app.base.AppContext
import com.app.base.utils.AppStoreUtils
import com.blankj.utilcode.util.ScreenUtils
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.data.AssistantData
import com.solvinix.mainapp.aidraw.data.AIDrawBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aivideo.data.AIVideoBundleData
import com.solvinix.mainapp.data.showConfirmDialog
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.HomeActivity
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.HomeAIEntryItemData
import com.solvinix.mainapp.home.data.HomeCommonItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.presentation.card.HomeAIChatEntryCard
import com.solvinix.mainapp.home.presentation.card.HomeAIDrawDrawCard
import com.solvinix.mainapp.home.presentation.card.HomeAIMusicEntryCard
import com.solvinix.mainapp.home.presentation.card.HomeAIPImgCard
import com.solvinix.mainapp.home.presentation.card.HomeAIVideoEntryCard
import com.solvinix.mainapp.home.presentation.card.HomeApplyCard
import com.solvinix.mainapp.home.presentation.card.HomeModelEntryCard
import com.solvinix.mainapp.home.presentation.card.HomePcLinkCard
import com.solvinix.mainapp.home.presentation.card.banner.HomeBannerCard
import com.solvinix.mainapp.home.presentation.learning.data.ClassItemNewData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.ensureAccountReady
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import logging.core.Logger
import dagger.hilt.android.AndroidEntryPoint
import cn.gravity.android.ifNotNullWithData

/**
 * homeViewModel, aiChatViewModel, mainViewModel and mainNavigator are used by the code below but
 * are not declared in this class body.
 */
@AndroidEntryPoint
class HomeFragment():Hilt_HomeFragment(){
    /**
     * Returns true only when the host is a HomeActivity whose drawer is open. Any other host, or
     * no host at all (activity null), gives false, so clicks go ahead. Most branches of
     * handleCommonItemClick check it; handleAIEntryClick does not.
     */
    fun isPageLocked(): Boolean {
        // The property is copied to a local val so the `is HomeActivity` check can smart-cast it
        // for the isDrawerOpen call.
        val activity = activity
        return activity is HomeActivity && activity.isDrawerOpen()
    }

    /**
     * Shows the loading state and then hides it in the callback, whatever the result. A response
     * counts as usable only if draw_entries has items. Otherwise the cache is read instead, and if
     * the cache also lacks draw items nothing is rebound, so the cards keep their current state.
     */
    override fun refreshContent(){
        showLoading()
        homeViewModel.loadHomeInfo { res ->
            hideLoading()
            //没有数据时获取本地缓存
            if (res.draw_entries?.items.isNullOrEmpty()){
                val localData: HomeDataNew? = AppContext.instance().homeStorage().getObject("data_home", HomeDataCache().type)
                if (localData != null){
                    localData.ifNotNullWithData {
                        // This inner check is the one that decides. A cached object with empty
                        // draw entries is ignored just like an empty response.
                        if (localData.draw_entries?.items?.isNotEmpty() == true){
                            this@HomeFragment.bindHomeData(localData)
                        }
                    }
                }
            }else{
                bindHomeData(res)
                AppContext.instance().homeStorage().putObject("data_home",res)
            }

        }
    }

    companion object {
        const val RECORD_REQUEST_CODE = 0

        /**
         * Routes an AI entry tap by data.type. Every branch first calls ensureAccountReady and
         * returns if it is false. An unknown type does nothing. For example, "ChatImg" opens chat
         * with the type plus model_id and model_name, while "ChatNor" and "Chat" both open with
         * chatType "Chat" and no model.
         */
        internal fun HomeFragment.handleAIEntryClick(data: HomeAIEntryItemData) {
            when (data.type) {
                "ChatNor" -> {
                    if (!ensureAccountReady(mainNavigator)) {
                        return
                    }
                    mainNavigator.openAiChat(
                        AIChatBundleData(
                            fromTy = 1, chatType = "Chat"
                        )
                    )
                }

                "ChatImg",
                "ChatNet",
                "ChatThink",
                "ChatFile",
                "AIChatDraw" -> {
                    if (!ensureAccountReady(mainNavigator)) {
                        return
                    }
                    mainNavigator.openAiChat(
                        AIChatBundleData(
                            fromTy = 1,
                            chatType = data.type, fromModelID = data.model_id,
                            fromModelName = data.model_name
                        )
                    )
                }

                "ChatVoice" -> {
                    if (!ensureAccountReady(mainNavigator)) {
                        return
                    }
                    if (!ensureAccountReady(mainNavigator)) {
                        return
                    }

                    // If the fragment has no host activity, the tap is dropped. The permission
                    // check needs a context.
                    val context = activity ?: return
                    // If recording permission is already available, chat opens at once in voice
                    // mode. Otherwise the user first sees a confirm dialog explaining that the
                    // microphone will be used.
                    if (aiChatViewModel.isOpenRecodePermission(context)) {
                        mainNavigator.openAiChat(
                            AIChatBundleData(
                                fromTy = 1,
                                chatType = "ChatVoice"
                            )
                        )
                    } else {

                        requireContext().showConfirmDialog {
                            setTitle("提醒")
                            setWidthPercent(0.9f)
                            setMessage("将开启您的麦克风权限用于录音")
                            setConfirmText("确定")
                            setConfirm {
                                // The permission request is made only after the user confirms. Its
                                // result goes to a RecordPermissionCallback that is given this
                                // fragment as the receiver.
                                aiChatViewModel.requestRecordVoicePermission(requireActivity(),
                                    RecordPermissionCallback(this@handleAIEntryClick))
                            }
                        }
                    }
                }

                "Chat" -> {
                    if (!ensureAccountReady(mainNavigator)) {
                        return
                    }
                    mainNavigator.openAiChat(
                        AIChatBundleData(
                            fromTy = 1,
                            chatType = "Chat"
                        )
                    )
                }

                "ChatCode" -> {
                    if (!ensureAccountReady(mainNavigator)) {
                        return
                    }
                    mainNavigator.openAiChat(
                        AIChatBundleData(
                            fromTy = 1,
                            chatType = "ChatCode"
                        )
                    )
                }

                "ImgToVideo", "TextToVideo" -> {
                    if (!ensureAccountReady(mainNavigator)) {
                        return
                    }
                    // Both video types share one branch, and isImgToVideo is true only for
                    // "ImgToVideo". A null model_key becomes an empty string. isJumpCreate asks to
                    // jump to creation.
                    mainNavigator.openVideo(
                        AIVideoBundleData(isImgToVideo = data.type == "ImgToVideo",
                            modelKey = data.model_key?:"", isJumpCreate = true)
                    )
                }

                "melody",
                "concise",
                "instrumental",
                "customize" -> {
                    if (!ensureAccountReady(mainNavigator)) {
                        return
                    }
                    // Each of the four music types is passed as autoType, with isAutoShowCreate
                    // set, so one branch serves all four entries.
                    mainNavigator.openMusicNew(
                        AIMusicBundleData(
                            isAutoShowCreate = true,
                            autoType = data.type
                        )
                    )
                }

                "BlendImg",
                "ImgToImg",
                "TextToImg",
                "ImgToText" -> {
                    if (!ensureAccountReady(mainNavigator)) {
                        return
                    }
                    // The draw type and the item's display text are passed together, so the draw
                    // screen gets both the mode and its label.
                    mainNavigator.openAiDraw(
                        AIDrawBundleData(
                            drawType = data.type,
                            drawTypeName = data.text
                        )
                    )
                }
            }
        }

        /**
         * Routes a common item tap by jump_type. Where both checks appear, ensureAccountReady runs
         * before isPageLocked, so it is called even while the drawer is open. "draw", "draw_niji",
         * "class", "assistant" and "creation" skip the account check and only check the drawer
         * lock. An unknown jump_type does nothing.
         */
        internal fun HomeFragment.handleCommonItemClick(item: HomeCommonItemData) {
            when (item.jump_type) {
                "distribution" -> {
                    if (!ensureAccountReady(mainNavigator)) {
                        return
                    }
                    if (isPageLocked()) {
                        return
                    }
                    // The target URL comes from the cached config, not from the item. If there is
                    // no cached "common_config" or its profile is null, the tap does nothing.
                    val config: ConfigData? = AppContext.instance().stableStorage().getObject("common_config",
                        HomeSettingsCache().type)
                    val profile = config?.profile
                    if (profile != null) {
                        mainNavigator.openAgent(AgentData(fromType = 4,
                            fromData = profile.proxylUrlNew))
                    }
                }

                "course" -> {
                    if (!ensureAccountReady(mainNavigator)) {
                        return
                    }
                    if (isPageLocked()) {
                        return
                    }
                    // The learning detail gets only the course name built from the item title,
                    // with "home_banner" as the source tag.
                    mainNavigator.openLearningDetail(ClassItemNewData(course_name = item.title),"home_banner")
                }

                "vx" -> {
                    if (!ensureAccountReady(mainNavigator)) {
                        return
                    }
                    if (isPageLocked()) {
                        return
                    }
                    // The jump_url is passed straight through, so the target is whatever the
                    // server sent for this item.
                    mainNavigator.openAddTeacher(url = item.jump_url)
                }

                "chat" -> {
                    if (!ensureAccountReady(mainNavigator)) {
                        return
                    }
                    if (isPageLocked()) {
                        return
                    }
                    // Unlike the AI entry routes, no chatType is set here; only the model id and
                    // name go through.
                    mainNavigator.openAiChat(
                        AIChatBundleData(
                            fromTy = 1, fromModelID = item.model_id, fromModelName = item.model_name
                        )
                    )
                }

                "video" -> {
                    if (!ensureAccountReady(mainNavigator)) {
                        return
                    }
                    if (isPageLocked()) {
                        return
                    }
                    mainNavigator.openVideo(AIVideoBundleData())
                }

                "music" -> {
                    if (!ensureAccountReady(mainNavigator)) {
                        return
                    }
                    if (isPageLocked()) {
                        return
                    }
                    mainNavigator.openMusicNew(AIMusicBundleData())
                }

                "draw", "draw_niji" -> {
                    if (isPageLocked()) {
                        return
                    }
                    // The niji flag is true only for "draw_niji". Plain "draw" opens the default
                    // version.
                    mainNavigator.openAiDraw(
                        AIDrawBundleData(
                            isDefaultVersionNiji = item.jump_type == "draw_niji"
                        )
                    )
                }

                "link" -> {
                    if (!ensureAccountReady(mainNavigator)) {
                        return
                    }
                    if (isPageLocked()) {
                        return
                    }
                    // The item's jump_url is opened with a generic VIEW intent, so whichever app
                    // handles that URI scheme receives it.
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.data = Uri.parse(item.jump_url)
                    requireContext().startActivity(intent)
                }

                "class" -> {
                    // The drawer check happens first. The tab switch then happens only when the
                    // host is a HomeActivity; with any other host the safe cast gives null and
                    // nothing happens.
                    if (isPageLocked()) {
                        return
                    }
                    (activity as? HomeActivity)?.selectTab(1)
                }

                "appstore" -> {
                    if (!ensureAccountReady(mainNavigator)) {
                        return
                    }
                    if (isPageLocked()) {
                        return
                    }
                    AppStoreUtils().openAppStore(requireContext())
                }

                "assistant" -> {
                    // 助手
                    if (isPageLocked()) {
                        return
                    }
                    // With no card_item the tap is ignored. Otherwise chat opens with the card's
                    // ty, title and assistant details, and then the same ty is reported through
                    // sendCardClick.
                    item.card_item?.let {
                        mainNavigator.openAiChat(
                            data = AIChatBundleData(
                                fromTy = it.ty,
                                fromTitle = it.title,
                                assistant = AssistantData(it.title, it.thumbUrl, it.desc)
                            )
                        )
                        mainViewModel.sendCardClick(it.ty)
                    }
                }

                "creation" -> {
                    if (isPageLocked()) {
                        return
                    }
                    item.card_item?.let {
                        // The whole card item is handed to the article screen, and the click is
                        // reported with the card's ty, just as in the assistant branch.
                        mainNavigator.openMyArticle(it)
                        mainViewModel.sendCardClick(it.ty)
                    }
                }
            }
        }

        /**
         * Every card follows one rule. The section must be null or have show == true, and it must
         * also have non-empty items; otherwise the card is set to gone. So a null section also
         * ends up gone, because the items check on a null section is not true. Most cards are
         * wrapped in try/catch, so an error in one is logged and the later cards still bind. The
         * chat and apps cards are not wrapped.
         */
        internal fun HomeFragment.bindHomeData(hdn: HomeDataNew) {
            //AI对话卡片
            if ( hdn.chat_entries == null || hdn.chat_entries?.show == true) {
                if ( hdn.chat_entries?.items?.isNotEmpty() == true) {
                    // The card is set to full screen width before binding, and its listener is
                    // built with this fragment.
                    requireView().findViewById<HomeAIChatEntryCard>(R.id.cardAIChatEntry).layoutParams.width =
                        ScreenUtils.getScreenWidth()
                    requireView().findViewById<HomeAIChatEntryCard>(R.id.cardAIChatEntry).setOnHomeAIChatEntryCardClickListener(
                        HomeAIEntryClickListener(this))
                    requireView().findViewById<HomeAIChatEntryCard>(R.id.cardAIChatEntry).bind(hdn)
                } else {
                    requireView().findViewById<HomeAIChatEntryCard>(R.id.cardAIChatEntry).gone()
                }
            } else {
                requireView().findViewById<HomeAIChatEntryCard>(R.id.cardAIChatEntry).gone()
            }

            //轮播卡片
            try {
                // When "show_account_login" is true, the banner is hidden whatever the data says.
                // The same flag also hides the PC link card and the repair card below.
                if (AppContext.instance().stableStorage().getBoolean("show_account_login", false)){
                    requireView().findViewById<HomeBannerCard>(R.id.homeBannerView).gone()
                }else{
                    if ( hdn.carousel_entries == null || hdn.carousel_entries?.show == true) {
                        if ( hdn.carousel_entries?.items?.isNotEmpty() == true) {
                            requireView().findViewById<HomeBannerCard>(R.id.homeBannerView).visible()
                            requireView().findViewById<HomeBannerCard>(R.id.homeBannerView).setClickListener(
                                HomeBannerHandler(this,hdn))
                            requireView().findViewById<HomeBannerCard>(R.id.homeBannerView).bind(hdn)
                        } else {
                            requireView().findViewById<HomeBannerCard>(R.id.homeBannerView).gone()
                        }
                    } else {
                        requireView().findViewById<HomeBannerCard>(R.id.homeBannerView).gone()
                    }
                }


            }catch (e:Exception){
                Logger.error("error: $e")
            }



            //PC端卡片
            val isShowAccount = AppContext.instance().stableStorage().getBoolean("show_account_login", false)
            val show_all_view  = AppContext.instance().stableStorage().getBoolean("show_all_view", false)
            if (isShowAccount){
                requireView().findViewById<HomePcLinkCard>(R.id.cardPcLink).gone()
            }else{
                if (show_all_view){
                    val config: ConfigData? = AppContext.instance().stableStorage().getObject("common_config", HomeConfigToken().type)
                    val pc = config?.home
                    if (pc != null){
                        if (pc.pc_link.isNotEmpty()){
                            requireView().findViewById<HomePcLinkCard>(R.id.cardPcLink).visible()
                            requireView().findViewById<HomePcLinkCard>(R.id.cardPcLink).bind(pc)
                        }else{
                            requireView().findViewById<HomePcLinkCard>(R.id.cardPcLink).gone()
                        }
                    }
                }else{
                    requireView().findViewById<HomePcLinkCard>(R.id.cardPcLink).gone()
                }
            }
            //AI繪圖卡片
            try {
                // When this method is reached through refreshContent, draw_entries always has
                // items, so this card's visibility then depends only on show.
                if ( hdn.draw_entries == null || hdn.draw_entries?.show == true) {
                    if ( hdn.draw_entries?.items?.isNotEmpty() == true) {
                        requireView().findViewById<HomeAIDrawDrawCard>(R.id.cardAIDrawEntry).visible()
                        requireView().findViewById<HomeAIDrawDrawCard>(R.id.cardAIDrawEntry).layoutParams.width =
                            ScreenUtils.getScreenWidth()
                        requireView().findViewById<HomeAIDrawDrawCard>(R.id.cardAIDrawEntry).setOnHomeAIDrawEntryCardClickListener(
                            HomeAIEntryListener(this,hdn))
                        requireView().findViewById<HomeAIDrawDrawCard>(R.id.cardAIDrawEntry).bind(hdn)
                    } else {
                        requireView().findViewById<HomeAIDrawDrawCard>(R.id.cardAIDrawEntry).gone()
                    }
                } else {
                    requireView().findViewById<HomeAIDrawDrawCard>(R.id.cardAIDrawEntry).gone()
                }
            }catch (e:Exception){
                Logger.error("error: $e")
            }

            // This card shows repair_entries and, like the banner, is also hidden by
            // "show_account_login".
            try {
                if (AppContext.instance().stableStorage().getBoolean("show_account_login", false)){
                    requireView().findViewById<HomeAIPImgCard>(R.id.cardAIPImgEntry).gone()
                }else{
                    if ( hdn.repair_entries == null|| hdn.repair_entries?.show == true) {
                        if ( hdn.repair_entries?.items?.isNotEmpty() == true) {
                            requireView().findViewById<HomeAIPImgCard>(R.id.cardAIPImgEntry).visible()
                            requireView().findViewById<HomeAIPImgCard>(R.id.cardAIPImgEntry).layoutParams.width =
                                ScreenUtils.getScreenWidth()
                            requireView().findViewById<HomeAIPImgCard>(R.id.cardAIPImgEntry).setOnHomeAIPImgEntryCardClickListener(
                                HomeAIEntryHandler(this,hdn))
                            requireView().findViewById<HomeAIPImgCard>(R.id.cardAIPImgEntry).bind(hdn)
                        } else {
                            requireView().findViewById<HomeAIPImgCard>(R.id.cardAIPImgEntry).gone()
                        }
                    } else {
                        requireView().findViewById<HomeAIPImgCard>(R.id.cardAIPImgEntry).gone()
                    }
                }

            }catch (e:Exception){
                Logger.error("error: $e")
            }

            //AI音乐卡片
            try {
                // The music card is built with the same pattern as the draw card, and its listener
                // gets both the fragment and hdn.
                if ( hdn.music_entries == null || hdn.music_entries?.show == true) {
                    if ( hdn.music_entries?.items?.isNotEmpty() == true) {
                        requireView().findViewById<HomeAIMusicEntryCard>(R.id.cardAIMusicEntry).visible()
                        requireView().findViewById<HomeAIMusicEntryCard>(R.id.cardAIMusicEntry).layoutParams.width =
                            ScreenUtils.getScreenWidth()
                        requireView().findViewById<HomeAIMusicEntryCard>(R.id.cardAIMusicEntry).setOnHomeAIMusicEntryCardClickListener(
                            HomeMusicEntryListener(this,hdn))
                        requireView().findViewById<HomeAIMusicEntryCard>(R.id.cardAIMusicEntry).bind(hdn)
                    } else {
                        requireView().findViewById<HomeAIMusicEntryCard>(R.id.cardAIMusicEntry).gone()
                    }
                } else {
                    requireView().findViewById<HomeAIMusicEntryCard>(R.id.cardAIMusicEntry).gone()
                }
            }catch (e:Exception){
                Logger.error("error: $e")
            }

            //AI视频卡片
            try {
                if ( hdn.video_entries == null || hdn.video_entries?.show == true) {
                    if ( hdn.video_entries?.items?.isNotEmpty() == true) {

                        requireView().findViewById<HomeAIVideoEntryCard>(R.id.cardAIVideoEntry).visible()
                        requireView().findViewById<HomeAIVideoEntryCard>(R.id.cardAIVideoEntry).layoutParams.width =
                            ScreenUtils.getScreenWidth()
                        requireView().findViewById<HomeAIVideoEntryCard>(R.id.cardAIVideoEntry).setOnHomeAIVideoEntryCardClickListener(
                            HomeVideoEntryHandler(this,hdn))
                        requireView().findViewById<HomeAIVideoEntryCard>(R.id.cardAIVideoEntry).bind(hdn)
                    } else {
                        requireView().findViewById<HomeAIVideoEntryCard>(R.id.cardAIVideoEntry).gone()
                    }
                } else {
                    requireView().findViewById<HomeAIVideoEntryCard>(R.id.cardAIVideoEntry).gone()
                }
            }catch (e:Exception){
                Logger.error("error: $e")
            }

            //模型卡片
            try {
                // The models section uses setListener with a common-item listener instead of an
                // entry-card listener.
                if ( hdn.models == null || hdn.models?.show == true) {
                    if ( hdn.models?.items?.isNotEmpty() == true) {
                        requireView().findViewById<HomeModelEntryCard>(R.id.cardModelEntry).visible()
                        requireView().findViewById<HomeModelEntryCard>(R.id.cardModelEntry).layoutParams.width =
                            ScreenUtils.getScreenWidth()
                        requireView().findViewById<HomeModelEntryCard>(R.id.cardModelEntry).setListener(
                            HomeCommonItemListener(this,hdn))
                        requireView().findViewById<HomeModelEntryCard>(R.id.cardModelEntry).bind(hdn)
                    } else {
                        requireView().findViewById<HomeModelEntryCard>(R.id.cardModelEntry).gone()
                    }
                } else {
                    requireView().findViewById<HomeModelEntryCard>(R.id.cardModelEntry).gone()
                }
            }catch (e:Exception){
                Logger.error("error: $e")
            }

            //应用卡片
            if ( hdn.apps == null || hdn.apps?.show == true) {
                if (hdn.apps?.items?.isNotEmpty() == true){
                    requireView().findViewById<HomeApplyCard>(R.id.cardApply).layoutParams.width =
                        ScreenUtils.getScreenWidth()
                    // Inside apply, `this` is the card, so the listener needs this@bindHomeData to
                    // get the fragment.
                    requireView().findViewById<HomeApplyCard>(R.id.cardApply).apply {
                        setShowMore(false)
                        setOnHomeApplyCardClickListener(HomeCardHandler(this@bindHomeData))
                        bind(hdn.apps!!)
                    }
                } else {
                    requireView().findViewById<HomeApplyCard>(R.id.cardApply).gone()
                }
            } else {
                requireView().findViewById<HomeApplyCard>(R.id.cardApply).gone()
            }

        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
