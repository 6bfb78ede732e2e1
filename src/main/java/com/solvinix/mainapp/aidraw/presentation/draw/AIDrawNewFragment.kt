/*
 * Drives the AI drawing chat screen for a new or existing session, layered on a base fragment that
 * supplies the adapter, view model, bottom sheets and send helpers. It applies cached remote
 * config to the UI and view model, wires the input, mask and draw buttons, and subscribes to app
 * and drawing event channels. Session history loads page by page through a cursor, and each page
 * is prepended so the list stays in chronological order. When there is no session or example, a
 * guide with prompt tips appears instead. A saved local-redraw mask is uploaded and redrawn, and
 * queued auto-send data is fired once.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import cn.gravity.android.GlideApp
import com.android.base.utils.android.SoftKeyboardUtils
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.android.base.utils.common.findIndex
import com.app.base.AppContext
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solvinix.mainapp.aidraw.AIDrawActivity
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.aidraw.card.prompt.AIDrawPromptTipCard
import com.solvinix.mainapp.aidraw.data.AIDrawWorks
import com.solvinix.mainapp.aidraw.data.CheckParams
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.solvinix.mainapp.aidraw.inputtag.TagSelectionEditText
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.Model
import com.solvinix.mainapp.event.AppEventBus
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.websocket.data.AIDrawTitleData
import logging.util.Logger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.LinkedList

@AndroidEntryPoint
class AIDrawNewFragment : Hilt_AIDrawNewFragment() {

    /**
     * Paging cursor for loadDrawMsg; an empty value means the next load is the first page, which
     * clears the adapter and scrolls to the bottom.
     */
    private var nextCursor: String = ""

    /** Cleared once the input mask is tapped. */
    private var showPromptSuggest = true

    override fun initTopViews() {
        // Reads the config cached under "common_config", using the ConfigType token so the stored
        // entity deserializes as ConfigData; if nothing is cached, all UI and view-model defaults
        // stay as they are.
        val config: ConfigData? = AppContext.storageManager().stableStorage().getEntity(
            "common_config",
            ConfigType().getType()
        )
        config?.let {
            val draw = it.draw
            // Empty strings from config never overwrite the layout's default guide title, subtitle
            // or input hint.
            if (draw.guide.title.isNotEmpty()) {
                view?.findViewById<TextView>(R.id.tvAIDrawGuideTitle)?.text =
                    draw.guide.title
            }
            if (draw.guide.subTitle.isNotEmpty()) {
                view?.findViewById<TextView>(R.id.tvAIDrawGuideSubTitle)?.text =
                    draw.guide.subTitle
            }
            if (draw.input_tip.isNotEmpty()) {
                view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)?.hint =
                    draw.input_tip
            }

            // Image limits and the blend tip are copied unconditionally, but drawTypes keeps its
            // previous list when config sends an empty one.
            drawViewModel.maxImgSize = draw.max_img_size.toLong()
            drawViewModel.maxImgLongSlide = draw.max_img_long_slide

            val mj = draw.mj
            if (mj.draw_types.isNotEmpty()) {
                drawViewModel.drawTypes = mj.draw_types
            }
            drawViewModel.drawBlendImgTip = mj.draw_type_blend_img_tip
            // bindEvents reads this flag once to show or hide the draw-type entry, so a later
            // change will not update the view.
            drawViewModel.showDrawTypesEntry = mj.show_draw_types_entry
        }
    }

    override fun initDrawButton() {
        requireView().findViewById<ImageView>(R.id.ivScrollBottom).onClick {
            scrollToBottom()
            hideBottomArea()
            hideKeyboard()
        }

        requireView().findViewById<View>(R.id.maskTopArea).onClick {
            hideBottomArea()
            hideKeyboard()
        }

        // Tapping the input mask removes it and turns off prompt suggestions, then focuses the
        // real input after a short delay with the caret at the end and the keyboard open; view?
        // guards against the view being gone when the coroutine resumes.
        requireView().findViewById<View>(R.id.maskInput).onClick {
            requireView().findViewById<View>(R.id.maskInput).gone()
            showPromptSuggest = false
            hideBottomArea()
            lifecycleScope.launch {
                delay(100)
                view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)?.let { etInputMsg ->
                    etInputMsg.requestFocus()
                    etInputMsg.setSelection(etInputMsg.length())
                    KeyboardUtils.showSoftInput(etInputMsg)
                }
            }
        }

        requireView().findViewById<LinearLayout>(R.id.containerLeftTop)
            .visibleOrGone(drawViewModel.showDrawTypesEntry)
        requireView().findViewById<LinearLayout>(R.id.containerLeftTop).onClick {
            showDrawTypeDialog()
        }

        // Preloads the looping GIF into the loading button so it is ready when a draw is in
        // progress.
        GlideApp.with(requireContext())
            .asGif()
            .load(R.drawable.gif_ai_draw_btn_loading)
            .into(requireView().findViewById<ImageView>(R.id.btnDrawLoading))

        requireView().findViewById<TextView>(R.id.btnDraw).onClick {
            submitDraw()
        }
    }

    override fun onDrawStateChanged(state: Int) {
        // Only the fully expanded state shows the background mask; collapsed, hidden and dragging
        // states all hide it, and the same flag is broadcast to other listeners.
        val isExpanded = state == BottomSheetBehavior.STATE_EXPANDED
        requireView().findViewById<View>(R.id.bgBehaviorMask).visibleOrGone(isExpanded)
        AIDrawEventBus.channel<Boolean>("receiver_ai_draw_behavior_state_bg_mask")
            .postValue(isExpanded)
    }

    override fun subscribeEvents() {
        super.subscribeEvents()
        // A true app-state check resets the cursor and reloads from the first page without forcing
        // a scroll; false is ignored.
        AppEventBus.listen<Boolean>("receive_app_state_check")
            .observe(this) { checkState ->
                if (!checkState) return@observe
                nextCursor = ""
                loadMessages(false)
            }

        AIDrawEventBus.listen<Model>("receiver_ai_draw_model_change")
            .observe(this) {
                // The new model becomes the source model for later sends; the rule check runs
                // after a 100 ms delay, so updateFastSwitch always runs first.
                fromData.fromModelID = it.modelId
                fromData.fromModelName = it.modelName
                lifecycleScope.launch {
                    delay(100)
                    checkLingliRule()
                }
                updateFastSwitch()
            }

        AIDrawEventBus.drawProgress()
            .observe(this) {
                // Progress updates for other sessions are dropped, so only this fragment's
                // messages refresh.
                if (it.session_id != fromData.fromSessionId) return@observe
                refreshDrawProgress(it)
            }

        AIDrawEventBus.listen<AIDrawTitleData>("receiver_ai_draw_title")
            .observe(this) {
                // The title updates only when the host is an AIDrawActivity and the event belongs
                // to this session.
                val context = activity ?: return@observe
                if (it.session_id == fromData.fromSessionId && context is AIDrawActivity) {
                    context.streamServerTitle(it.session_title)
                }
            }

        AIDrawEventBus.listen<Boolean>("receiver_ai_draw_behavior_HIDE")
            .observe(this) {
                // Each sheet collapses only if it is currently expanded. The zoom input sheet is
                // hidden instead of collapsed, and only 100 ms after the keyboard is dismissed;
                // any exception is logged and swallowed.
                try {
                    paramsBehavior?.let {
                        if (it.state == BottomSheetBehavior.STATE_EXPANDED) {
                            it.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                    promptSelectedBehavior?.let {
                        if (it.state == BottomSheetBehavior.STATE_EXPANDED) {
                            it.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                    promptBehavior?.let {
                        if (it.state == BottomSheetBehavior.STATE_EXPANDED) {
                            it.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                    zoomInputBehavior?.let { behavior ->
                        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                            SoftKeyboardUtils.hideSoftInput(requireActivity())
                            lifecycleScope.launch {
                                delay(100)
                                behavior.state = BottomSheetBehavior.STATE_HIDDEN
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.e("error: $e")
                }
            }

        AIDrawEventBus
            .listen<AIDrawWorks>("receiver_ai_draw_img_detail_favorite")
            .observe(this) {
                // Mirrors a favorite toggle from the image detail screen onto the matching
                // message; an empty id is ignored.
                val messageId = it.messageId
                val action = it.favorite
                if (messageId.isEmpty()) return@observe
                try {
                    val message =
                        drawAdapter.getItems().find { it is DrawMessage && it.message_id == messageId }
                    if (message != null && message is DrawMessage && message.content?.buttons?.isNotEmpty() == true) {
                        // Scans button groups in order and updates only the first "favorite"
                        // button found, then returns, so later groups are never touched and the
                        // item is refreshed once.
                        message.content?.buttons?.forEach {
                            val doneFavorite = it.list.find { it.button_key == "favorite" }
                            if (doneFavorite != null) {
                                doneFavorite.clicked = action
                                drawAdapter.updateItem(message)
                                return@observe
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.e("error: $e")
                }
            }

        AIDrawEventBus.listen<String>("receiver_ai_draw_open_home_drawer")
            .observe(this) {
                if (it.isEmpty()) return@observe
                val uri = Uri.Builder().scheme("file").appendPath(it).build()
                if (AppContext.userManager().checkLogin(true)) {
                    // The saved mask area is uploaded; LocalReDrawCallback then redraws the
                    // button kept in localRedraw with it.
                    drawViewModel.uploadImg(requireContext(), uri, LocalReDrawCallback(this))
                }
            }
    }

    override fun initExtraData() {
        super.initExtraData()
        // Auto-send runs only when a queued request exists; the manual draw button is hidden so
        // the same request cannot be sent twice.
        if (fromData.autoSendData == null) return
        requireView().findViewById<TextView>(R.id.btnDraw).gone()
        fromData.autoSendData?.let {
            // Sends with an empty fourth-from-last list and falls back to default CheckParams when
            // none are supplied.
            sendDraw(
                it.draw_type,
                it.input_text,
                it.img_urls,
                it.sref_img_urls,
                it.cref_img_urls,
                it.check_prompt_ids,
                it.check_params ?: CheckParams(),
                emptyList(),
                it.dimensions
            )
            // 合并所有图片并去重
            val allImage: ArrayList<String> = ArrayList()
            (it.img_urls).forEach { img -> allImage.add(img) }
            (it.sref_img_urls).forEach { img ->
                if (!allImage.contains(img)) {
                    // The merge keeps first-seen order across img, sref and cref lists; e.g. img
                    // [a], sref [a,b], cref [b,c] gives [a,b,c]. Duplicates inside img_urls itself
                    // are not removed.
                    allImage.add(img)
                }
            }
            (it.cref_img_urls).forEach { img ->
                if (!allImage.contains(img)) {
                    allImage.add(img)
                }
            }
            // The user bubble shows the input text with the merged image list.
            addDrawMessage(
                drawViewModel.createSendMessage(it.input_text, allImage)
            )
        }
    }

    override fun initHistory() {
        loadMessages(isScrollToLastPosition = true)
    }

    private fun loadMessages(isScrollToLastPosition: Boolean) {
        // No session id and no example type means new-draw mode: the guide and prompt tips load
        // only while the list is empty, so a reload never overlays existing messages.
        if (fromData.fromSessionId.isNullOrEmpty() && fromData.exampleType.isEmpty()) {
            // 空页面 - 新建模式
            if (drawAdapter.isEmpty()) {
                requireView().findViewById<ConstraintLayout>(R.id.containerAIDrawGuide).visible()
                showLoading()
                drawViewModel.loadPromptTip { data ->
                    dismissLoading()
                    showPromptTip(
                        data,
                        AIDrawPromptTipClickListener(this@AIDrawNewFragment)
                    )
                }
            }
        } else {
            // 已有消息时，需登录后才加载
            if (!drawAdapter.isEmpty() && !AppContext.userManager().checkLogin(false)) {
                // Once messages are shown, reloads stop silently for a logged-out user;
                // checkLogin(false) is passed, unlike the drawer upload path.
                return
            }
            showLoading()
            drawViewModel.loadDrawMsg(
                fromData.fromSessionId ?: "",
                fromData.fromModelID,
                fromData.exampleType,
                fromData.fromTitle,
                nextCursor
            ) { data ->
                dismissLoading()
                // An empty first response on an empty list falls back to the guide and prompt
                // tips, the same as new-draw mode.
                if (drawAdapter.getItems().isEmpty() && data.items.isEmpty()) {
                    requireView().findViewById<ConstraintLayout>(R.id.containerAIDrawGuide)
                        .visible()
                    showLoading()
                    drawViewModel.loadPromptTip { data ->
                        dismissLoading()
                        showPromptTip(
                            data,
                            AIDrawPromptTipClickListener(this@AIDrawNewFragment)
                        )
                    }
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.containerAIDrawGuide)
                        .gone()
                    // Only the first page replaces the list; later pages are added to the existing
                    // items.
                    if (nextCursor.isEmpty()) {
                        drawAdapter.clearItems()
                    }
                    // Messages still waiting are switched to show the speed indicator.
                    data.items.forEach { item ->
                        if (item.waiting) {
                            item.showSpeed = true
                        }
                    }
                    // The page is reversed before insertion at index 0, so an older page lands
                    // above the current items in ascending order. For a page of three,
                    // data.items[0] becomes reversed[2], the last item of the inserted block.
                    val reversed = data.items.asReversed()
                    // 最后一条消息仍在生成中时，显示底部等待提示
                    if (reversed.isNotEmpty()
                        && (reversed[reversed.size - 1].status == 1
                                || reversed[reversed.size - 1].status == 2)
                    ) {
                        // A status of 1 or 2 on that last item attaches the bottom wait tips to
                        // it.
                        reversed[reversed.size - 1].bottomWaitTipList =
                            drawViewModel.bottomWaitTip
                    }
                    drawAdapter.addAllItemsAt(0, reversed)
                    // Checked before nextCursor is updated, so only the first page scrolls to the
                    // bottom.
                    if (isScrollToLastPosition && nextCursor.isEmpty()) {
                        scrollToBottom()
                    }
                }
                // The cursor advances and refresh completes on every response, including the
                // empty-guide branch.
                nextCursor = data.next_cursor
                refreshCompleted()
            }
        }
    }

    /**
     * An empty id removes the last list item. Otherwise the matching DrawMessage is removed first,
     * then the item just before it, so the earlier index is still valid after the first removal.
     * When the list becomes empty, the guide and prompt tip card reappear, and any exception is
     * logged.
     */
    override fun onSendDrawFailed(msgId: String) {
        try {
            if (drawAdapter.size() > 0) {
                if (msgId.isEmpty()) {
                    drawAdapter.removeItemAt(drawAdapter.size() - 1)
                } else {
                    val position =
                        drawAdapter.getItems().findIndex {
                            it is DrawMessage && it.message_id == msgId
                        }
                    drawAdapter.removeItemAt(position)
                    drawAdapter.removeItemAt(position - 1)
                }
                if (drawAdapter.isEmpty()) {
                    requireView().findViewById<ConstraintLayout>(R.id.containerAIDrawGuide)
                        .visible()
                    requireView().findViewById<AIDrawPromptTipCard>(R.id.cardPromptTip)
                        .visible()
                }
            }
        } catch (e: Exception) {
            Logger.e("error: $e")
        }
    }
}
