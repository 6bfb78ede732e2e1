/*
 * Runs the chat input bar's feature toggles (net search, think, code, draw, pic, file) and its
 * attachment flow on top of AIChatFragment. Each toggle has an on flag and a default flag. A
 * default of false means the toggle is shown disabled because a conflicting feature is active.
 * switchFeatures and hasAvailableFeature keep these pairs consistent, using the conflict tags from
 * AndroidUiUtils.getSwitchTags. onInitData sets the toggles from the current model's capacities
 * and filterTag, and onViewPrepared applies the entry chat type, possibly posting a model change
 * through ModelChangeBus. Picked photos and files arrive in onActivityResult, pass through
 * updateSelectedFile into the view model's selected list and upload, and each change re-syncs the
 * add button, file strip, voice buttons and input hint.
 */
package com.solvinix.mainapp.aichat.presentation.edit

import com.aliyun.upload.UploadOSSCallback
import com.aliyun.upload.UploadCallbackData
import app.util.text.TextHelper
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.gravity.android.AndroidUiUtils
import com.android.base.app.fragment.tools.CacheBackedProperty
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.google.gson.reflect.TypeToken
import com.solvinix.mainapp.aipimg.presentation.Preconditions
import com.solvinix.mainapp.aichat.AIChatActivity
import com.solvinix.mainapp.aichat.events.ModelChangeBus
import com.solvinix.mainapp.aichat.data.AIChatSelectedFileCardData
import com.solvinix.mainapp.aichat.data.AIChatSelectedFileCardItemData
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aichat.presentation.AIChatFragment
import com.solvinix.mainapp.aichat.presentation.ConfigDataCacheY
import com.solvinix.mainapp.aichat.presentation.card.AIChatRecommendCard
import com.solvinix.mainapp.aichat.widget.AIChatFileTypeDialogBuilder
import com.solvinix.mainapp.aichat.widget.AIChatFileTypeSelectDialog
import com.solvinix.mainapp.aichat.widget.AIChatSelectedFile
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.AccountRuleUtils
import log.util.Logger

// ChatUI edit features: net, think, code, pic, file, draw
open class AIChatModelEditFragment : AIChatFragment() {

    /**
     * Whether each feature is currently switched on. getMessageCapacities, collectActiveFeatures
     * and hasAvailableFeature read these flags to decide what the next message asks for and which
     * other toggles must stay disabled.
     */
    internal var netSearchOn = false
    internal var thinkOn = false
    internal var codeOn = false
    internal var picOn = false
    internal var fileOn = false
    private var drawOn = false

    /**
     * Whether each toggle may be used. switchFeatures sets a flag to false, together with a
     * disabled icon, when a conflicting feature turns on. It sets the flag back to true only once
     * no conflicting feature is still active. The draw click handler ignores taps while
     * drawDefault is false.
     */
    internal var netDefault = true
    internal var thinkDefault = true
    internal var codeDefault = true
    internal var picDefault = true
    internal var fileDefault = true
    private var drawDefault = true

    /**
     * Entry mode for this chat screen, read from the cached property key. When it is null,
     * onViewPrepared skips all preset handling, including the final updateInputHint.
     */
    private val chatType: String? by CacheBackedProperty<String>("ai_chat_data_chat_type")
    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // The selected-file strip starts bound to an empty card data object, and taps on its
        // images are routed back to this fragment through AIChatModelEditFileListener.
        val fileSelected = requireView().findViewById<AIChatSelectedFile>(R.id.fileSelected)
        fileSelected.setSelectedImgOnClickListener(AIChatModelEditFileListener(this))
        fileSelected.bindData(AIChatSelectedFileCardData())

        if (chatType != null) {
            when (chatType) {
                "ChatImg" -> {
                    // Entry presets pass false as isCurPageHandle, so the enable call posts the
                    // feature's default model even when the current model already supports the
                    // feature.
                    enablePicFeature(false)
                    updateAddFileButton()
                    scrollToEnd()
                }
                "ChatNet" -> {
                    enableNetSearch(false)
                }

                "AIChatDraw" -> {
                    // Draw entry is handled inline instead of through an enable method. The flag
                    // and icon are set directly, then a model with the draw capacity plus the
                    // other active features is chosen, as described below.
                    if (activity is AIChatActivity) {
                        drawOn = true
                        drawDefault = true
                        requireView().findViewById<ImageView>(R.id.ivChatDrawImg).setImageResource(R.drawable.icon_chat_draw_img_true)
                        AndroidUiUtils.supportsDraw(modelId)
                        // Among the draw-capable models that also satisfy the other active
                        // features, the first marked as draw default wins. If none is marked, the
                        // library's default draw model for the same feature set is used.
                        val models = AndroidUiUtils.getModelsByCapacity("draw", collectActiveFeatures("draw"))
                        // prefer the model marked as the drawing default
                        var currentModel = models.firstOrNull { it.isDrawDefault }

                        if (currentModel == null) {
                            currentModel = AndroidUiUtils.getDefaultModel("draw", collectActiveFeatures("draw"))
                        }

                        // The chosen model is posted even when it equals the current one, so
                        // listeners on the bus always receive the draw entry's model.
                        ModelChangeBus.postModelChange(currentModel)
                    }
                }

                "ChatThink" -> {
                    enableThinkFeature(false)
                }

                "ChatVoice" -> {
                    // If the account is not ready, the whole method returns here, so
                    // updateInputHint below is skipped for voice entry.
                    if (!AccountRuleUtils.ensureAccountReady(mainNavigator)) {
                        return
                    }

                    checkRecordVoicePermission(true)
                }

                "ChatCode" -> {
                    enableCodeFeature(false)
                }

                "ChatFile" -> {
                    enableFileFeature(false)
                    updateAddFileButton()
                    scrollToEnd()
                }
            }
            // Runs after any preset so the hint matches the toggle that was just switched on, for
            // example the picture hint after ChatImg.
            updateInputHint()
        }
    }

    /**
     * Shows or hides the add-attachment button from the draw, pic and file flags and the current
     * number of selected files.
     */
    fun updateAddFileButton() {
        if (drawOn) {
            val configData = AppContext.storageManager().stableStorage().getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
            // In draw mode, up to drawMaxCount attachments are allowed, with 1 as the fallback
            // when the config, its chat section or the value is missing. For example, with
            // drawMaxCount 3 the button hides once 3 files are selected and shows again at 2.
            if (chatViewModel.selectedFile.selectedList.size >= (configData?.chat?.drawMaxCount ?: 1)) {
                requireView().findViewById<ImageView>(R.id.ivAddFile).gone()
            } else {
                requireView().findViewById<ImageView>(R.id.ivAddFile).visible()
            }
        } else {
            // Outside draw mode, pic or file allows a single attachment, so the button is visible
            // only while nothing is selected. With neither feature on, the button is always
            // hidden.
            if (picOn || fileOn) {
                if (chatViewModel.selectedFile.selectedList.size > 0) {
                    requireView().findViewById<ImageView>(R.id.ivAddFile).gone()
                } else {
                    requireView().findViewById<ImageView>(R.id.ivAddFile).visible()
                }
            } else {
                requireView().findViewById<ImageView>(R.id.ivAddFile).gone()
            }
        }
    }

    override fun onInputRefresh() {
        updateInputHint()
    }

    /**
     * Marks the message as sendable first, then resets the attachment state unless there is
     * nothing to clear. Nothing needs clearing when the list is empty and the strip is already
     * hidden.
     */
    override fun clearSelectedFiles() {
        setSendFlag(true)
        if (chatViewModel.selectedFile.selectedList.isEmpty()) {
            if (!requireView().findViewById<AIChatSelectedFile>(R.id.fileSelected).isVisible()) {
                return
            }
        }
        onEmptyState()
    }

    /**
     * Capacities sent with a message. A given message keeps its own stored capacities, copied into
     * a new list, or an empty list if it has none.
     */
    override fun getMessageCapacities(oMsg: Message?): List<String> {
        if (oMsg != null) {
            return oMsg.capacities?.toMutableList() ?: ArrayList()
        }
        // For a new message, the list is built from the live toggles in the fixed order net,
        // think, draw, pic, file. For example, net and pic on gives ["net", "pic"].
        val list = ArrayList<String>()
        if (netSearchOn) {
            list.add("net")
        }
        if (thinkOn) {
            list.add("think")
        }
        if (drawOn) {
            list.add("draw")
        }
        if (picOn) {
            list.add("pic")
        }
        if (fileOn) {
            list.add("file")
        }
        return list
    }

    override fun onSendButtonState() {
        chatViewModel.selectedFile.selectedList.isEmpty()
        val btnVoice = requireView().findViewById<ImageView>(R.id.ivSpeech)
        // The speech button needs every one of these conditions: not editing an image, not
        // sending, empty input, and no active feature listed as conflicting with "voice". The user
        // must also be either logged out or have chatVoice enabled.
        val voiceEnabled = !fromModifyImg &&
                !isSending &&
                requireView().findViewById<EditText>(R.id.etInputMsg).text.isEmpty() &&
                !hasAvailableFeature("voice") &&
                (!AppContext.appDataSource().userLogined() || AppContext.appDataSource().user().chatVoice)
        btnVoice.visibleOrGone(voiceEnabled)
        // While attachments are present and the model accepts them, the file strip is forced
        // visible and the speech button is hidden again, overriding the result above. btnVoice
        // then follows the empty-input rule.
        if (!isSending && !chatViewModel.selectedFile.selectedList.isEmpty() && isSearchEnabled) {
            view?.findViewById<AIChatSelectedFile>(R.id.fileSelected)?.visible()
            view?.findViewById<ImageView>(R.id.btnVoice)?.visibleOrGone(requireView().findViewById<EditText>(R.id.etInputMsg).text.isEmpty() && !fromModifyImg)
            view?.findViewById<ImageView>(R.id.ivSpeech)?.gone()
        }
        updateAddFileButton()
    }

    /**
     * Full attachment reset: content type, upload info and selected list are cleared before the
     * strip is refreshed and hidden. The button states are then recomputed from the now empty
     * list.
     */
    override fun onEmptyState() {
        chatViewModel.content_type = ""
        chatViewModel.resetUploadInfo()
        chatViewModel.delAllSelectedFile()
        view?.findViewById<AIChatSelectedFile>(R.id.fileSelected)?.refresh()
        view?.findViewById<AIChatSelectedFile>(R.id.fileSelected)?.gone()
        onSendButtonState()
        view?.findViewById<ImageView>(R.id.btnVoice)?.visibleOrGone(requireView().findViewById<EditText>(R.id.etInputMsg).text.isEmpty() && !fromModifyImg)
    }

    /**
     * Entry point of the add-attachment button. Requires login, then picks the photo picker, the
     * file picker or a chooser dialog, based on what is already attached.
     */
    fun addImage() {
        if (!AppContext.get().checkLogin(true)) {
            return
        }
        // An empty content_type means nothing is attached yet, so the user chooses the kind. Later
        // picks reuse the kind of the first attachment, which is set in onActivityResult.
        if (chatViewModel.content_type.isEmpty()) {
            // When draw is on and the model can draw, the chooser is limited to images
            // ("image_url"). Otherwise both kinds are offered ("all_url").
            val type = if (drawOn && AndroidUiUtils.supportsDraw(modelId)) "image_url" else "all_url"
            val dlg = AIChatFileTypeSelectDialog(
                AIChatFileTypeDialogBuilder(requireContext(), type).apply {
                    callback = { selectedType ->
                        if (selectedType == "image_url") {
                            if (AccountRuleUtils.ensureAccountReady(mainNavigator)) {
                                mainViewModel.openPhotos(this@AIChatModelEditFragment)
                            }
                        } else {
                            openFilePickerIfPermitted()
                        }
                    }
                }
            )
            dlg.show()
            // Whichever option is chosen, closing the chooser asks the host activity to show its
            // first-use guide, when the host is AIChatActivity.
            dlg.setOnDismissListener {
                if (activity is AIChatActivity) {
                    (activity as AIChatActivity).showFirstGuide()
                }
            }
        } else if ("image_url" == chatViewModel.content_type) {
            // An image is already attached, so further picks go straight to photos. Any other
            // content type goes to the file picker.
            if (AccountRuleUtils.ensureAccountReady(mainNavigator)) {
                mainViewModel.openPhotos(this)
            }
        } else {
            openFilePickerIfPermitted()
        }
    }

    /**
     * Configures the bottom bar: the add button, the six feature toggles resolved from the current
     * model, and the other-creation shortcuts.
     */
    override fun onInitData() {
        // While the stored account-login flag is set, the whole bottom container is hidden and no
        // listeners or toggles are set up.
        val shouldUseLoginState = AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)
        if(shouldUseLoginState) {
            requireView().findViewById<ConstraintLayout>(R.id.containerBottomNew).gone()
            return
        }
        requireView().findViewById<ImageView>(R.id.ivAddFile).onClick {
            addImage()
        }
        // In image-modify mode only the add button is wired. The feature toggles keep their
        // current flags and icons, and get no click handlers from this method.
        if (fromModifyImg) {
            return
        }
        // Each feature below is resolved by the same priority. First, the model has it as a
        // default capacity, or it supports it and filterTag names it: the feature turns on and
        // disables its conflicts. Next, a conflicting feature is already on: it is shown disabled.
        // Otherwise it is shown off and gets its click handler. The order of the blocks (net,
        // think, code, draw, pic, file) matters: an earlier feature turned on can disable a later
        // one before that one is evaluated.
        if (AndroidUiUtils.isDefaultCapacity(modelId, "net")) {
            netSearchOn = true
            netDefault = true
            requireView().findViewById<ImageView>(R.id.ivChatNetSearch).setImageResource(R.drawable.icon_chat_net_search_true)
            refreshNetSearchIcon()
            switchFeatures("net", true)
        } else {
            // Same outcome as the default-capacity branch, but only when the model can reach the
            // network and the screen was opened filtered to "net".
            if (chatViewModel.canConnectNetwork(modelId) && filterTag == "net") {
                netSearchOn = true
                netDefault = true
                requireView().findViewById<ImageView>(R.id.ivChatNetSearch).setImageResource(R.drawable.icon_chat_net_search_true)
                refreshNetSearchIcon()
                switchFeatures("net", true)
            } else {
                // Another active feature conflicts with net search, so the toggle is drawn
                // disabled, its default is false and it stays off. No click handler is attached on
                // this path.
                if (hasAvailableFeature("net")) {
                    requireView().findViewById<ImageView>(R.id.ivChatNetSearch).setImageResource(R.drawable.icon_chat_net_search_disable)
                    netDefault = false
                    netSearchOn = false
                } else {
                    // The off-state setup for net runs only when the stored config has a
                    // connectNetwork entry. Without it, the icon, flags and click handler are left
                    // as they were.
                    AppContext.storageManager().stableStorage().getEntity<ConfigData>("common_config", AIChatConfigStore().type)?.chat?.connectNetwork?.let {
                        if (chatViewModel.canConnectNetwork(modelId)) {
                            // If the model supports networking and the toggle is already enabled,
                            // nothing is reset. Only a disabled toggle is brought back to the
                            // plain off icon.
                            if (!netDefault) {
                                requireView().findViewById<ImageView>(R.id.ivChatNetSearch).setImageResource(R.drawable.icon_chat_net_search_false)
                                netSearchOn = false
                                isSearchMode = false
                                netDefault = true
                            }
                        } else {
                            requireView().findViewById<ImageView>(R.id.ivChatNetSearch).setImageResource(R.drawable.icon_chat_net_search_false)
                            netSearchOn = false
                            netDefault = true
                            isSearchMode = false
                        }
                        // The click handler is attached only when net search is off at this point.
                        // Within this block that is always the case, since both branches above set
                        // netSearchOn to false.
                        if(!netSearchOn) {
                            requireView().findViewById<ImageView>(R.id.ivChatNetSearch).onClick(block = NetworkStateClickListener(this))
                        }
                    }
                }
            }
        }

        // Think follows the same priority as net, using supportsThink instead of network support.
        // It needs no config entry, and its click handler is always attached in the fallback
        // branch.
        if (AndroidUiUtils.isDefaultCapacity(modelId, "think")) {
            thinkOn = true
            thinkDefault = true
            requireView().findViewById<ImageView>(R.id.ivChatThink).setImageResource(R.drawable.icon_chat_think_true)
            switchFeatures("think", true)
        } else {
            if (AndroidUiUtils.supportsThink(modelId) && filterTag == "think") {
                thinkOn = true
                thinkDefault = true
                requireView().findViewById<ImageView>(R.id.ivChatThink).setImageResource(R.drawable.icon_chat_think_true)
                switchFeatures("think", true)
            } else {
                if (hasAvailableFeature("think")) {
                    requireView().findViewById<ImageView>(R.id.ivChatThink).setImageResource(R.drawable.icon_chat_think_disable)
                    thinkDefault = false
                    thinkOn = false
                } else {
                    // A supported, already enabled toggle keeps its icon untouched. A toggle that
                    // was disabled, or a model without think support, gets the off icon and an
                    // enabled flag.
                    if (AndroidUiUtils.supportsThink(modelId)) {
                        if (!thinkDefault) {
                            requireView().findViewById<ImageView>(R.id.ivChatThink).setImageResource(R.drawable.icon_chat_think_false)
                            thinkOn = false
                            thinkDefault = true
                        }
                    } else {
                        requireView().findViewById<ImageView>(R.id.ivChatThink).setImageResource(R.drawable.icon_chat_think_false)
                        thinkOn = false
                        thinkDefault = true
                    }
                    requireView().findViewById<ImageView>(R.id.ivChatThink).onClick(block = ThinkStateClickListener(this))
                }
            }
        }

        // Code follows the same priority as think, with supportsCode deciding the fallback and
        // CodeStateClickListener handling taps.
        if (AndroidUiUtils.isDefaultCapacity(modelId, "code")) {
            codeOn = true
            codeDefault = true
            requireView().findViewById<ImageView>(R.id.ivChatCode).setImageResource(R.drawable.icon_chat_code_true)
            switchFeatures("code", true)
        } else {
            if (AndroidUiUtils.supportsCode(modelId) && filterTag == "code") {
                codeOn = true
                codeDefault = true
                requireView().findViewById<ImageView>(R.id.ivChatCode).setImageResource(R.drawable.icon_chat_code_true)
                switchFeatures("code", true)
            } else {
                if (hasAvailableFeature("code")) {
                    requireView().findViewById<ImageView>(R.id.ivChatCode).setImageResource(R.drawable.icon_chat_code_disable)
                    codeDefault = false
                    codeOn = false
                } else {
                    if (AndroidUiUtils.supportsCode(modelId)) {
                        if (!codeDefault) {
                            requireView().findViewById<ImageView>(R.id.ivChatCode).setImageResource(R.drawable.icon_chat_code_false)
                            codeOn = false
                            codeDefault = true
                        }
                    } else {
                        requireView().findViewById<ImageView>(R.id.ivChatCode).setImageResource(R.drawable.icon_chat_code_false)
                        codeOn = false
                        codeDefault = true
                    }
                    requireView().findViewById<ImageView>(R.id.ivChatCode).onClick(block = CodeStateClickListener(this))
                }
            }
        }

        // Draw also refreshes the add button and the recommend card in every branch, because
        // drawOn changes the attachment limit and the card visibility.
        if (AndroidUiUtils.isDefaultCapacity(modelId, "draw")) {
            drawOn = true
            drawDefault = true
            requireView().findViewById<ImageView>(R.id.ivChatDrawImg).setImageResource(R.drawable.icon_chat_draw_img_true)
            switchFeatures("draw", true)
            updateAddFileButton()
            updateRecommendCard()
        } else {
            if (AndroidUiUtils.supportsDraw(modelId) && filterTag == "draw") {
                drawOn = true
                drawDefault = true
                requireView().findViewById<ImageView>(R.id.ivChatDrawImg).setImageResource(R.drawable.icon_chat_draw_img_true)
                switchFeatures("draw", true)
                updateAddFileButton()
                updateRecommendCard()
            } else {
                // A conflicting active feature leaves draw disabled and off. The add button and
                // card are still refreshed, since drawOn may have changed from true.
                if (hasAvailableFeature("draw")) {
                    requireView().findViewById<ImageView>(R.id.ivChatDrawImg).setImageResource(R.drawable.icon_chat_draw_img_disable)
                    drawDefault = false
                    drawOn = false
                    updateAddFileButton()
                    updateRecommendCard()
                } else {
                    if (AndroidUiUtils.supportsDraw(modelId)) {
                        if (!drawDefault) {
                            requireView().findViewById<ImageView>(R.id.ivChatDrawImg).setImageResource(R.drawable.icon_chat_draw_img_false)
                            drawOn = false
                            drawDefault = true
                            updateAddFileButton()
                            updateRecommendCard()
                        }
                    } else {
                        requireView().findViewById<ImageView>(R.id.ivChatDrawImg).setImageResource(R.drawable.icon_chat_draw_img_false)
                        drawOn = false
                        drawDefault = true
                        updateAddFileButton()
                        updateRecommendCard()
                    }
                    // Tapping the draw toggle flips it only while it is enabled. The same tap then
                    // disables or re-enables its conflicts and updates the add button, recommend
                    // card and hint in one pass.
                    requireView().findViewById<ImageView>(R.id.ivChatDrawImg).onClick {
                        if (drawDefault) {
                            drawOn = !drawOn
                            requireView().findViewById<ImageView>(R.id.ivChatDrawImg).setImageResource(
                                if (drawOn) R.drawable.icon_chat_draw_img_true else R.drawable.icon_chat_draw_img_false
                            )
                            switchFeatures("draw", drawOn)
                            updateAddFileButton()
                            updateRecommendCard()
                            updateInputHint()
                        }
                    }
                }
            }
        }

        // Pic follows the same priority. When it is turned on through filterTag, the bottom bar
        // also scrolls toward its end so the attachment controls are in view.
        if (AndroidUiUtils.isDefaultCapacity(modelId, "pic")) {
            picOn = true
            picDefault = true
            requireView().findViewById<ImageView>(R.id.ivChatPic).setImageResource(R.drawable.icon_chat_pic_true)
            switchFeatures("pic", true)
            updateAddFileButton()
            updateRecommendCard()
        } else {
            if (AndroidUiUtils.supportsPic(modelId) && filterTag == "pic") {
                picOn = true
                picDefault = true
                requireView().findViewById<ImageView>(R.id.ivChatPic).setImageResource(R.drawable.icon_chat_pic_true)
                switchFeatures("pic", true)
                updateAddFileButton()
                updateRecommendCard()
                scrollToEnd()
            } else {
                if (hasAvailableFeature("pic")) {
                    requireView().findViewById<ImageView>(R.id.ivChatPic).setImageResource(R.drawable.icon_chat_pic_disable)
                    picOn = false
                    picDefault = false
                    updateAddFileButton()
                    updateRecommendCard()
                } else {
                    if (AndroidUiUtils.supportsPic(modelId)) {
                        if (!picDefault) {
                            requireView().findViewById<ImageView>(R.id.ivChatPic).setImageResource(R.drawable.icon_chat_pic_false)
                            picOn = false
                            picDefault = true
                            updateAddFileButton()
                            updateRecommendCard()
                        }
                    } else {
                        requireView().findViewById<ImageView>(R.id.ivChatPic).setImageResource(R.drawable.icon_chat_pic_false)
                        picOn = false
                        picDefault = true
                        updateAddFileButton()
                        updateRecommendCard()
                    }
                    requireView().findViewById<ImageView>(R.id.ivChatPic).onClick(block = PicStateClickListener(this))
                }
            }
        }

        // File mirrors the pic block, with supportsFile and FileStateClickListener, and scrolls
        // the bar in the filterTag case as well.
        if (AndroidUiUtils.isDefaultCapacity(modelId, "file")) {
            fileOn = true
            fileDefault = true
            requireView().findViewById<ImageView>(R.id.ivChatFile).setImageResource(R.drawable.icon_chat_file_true)
            switchFeatures("file", true)
            updateAddFileButton()
            updateRecommendCard()
        } else {
            if (AndroidUiUtils.supportsFile(modelId) && filterTag == "file") {
                fileOn = true
                fileDefault = true
                requireView().findViewById<ImageView>(R.id.ivChatFile).setImageResource(R.drawable.icon_chat_file_true)
                switchFeatures("file", true)
                updateAddFileButton()
                updateRecommendCard()
                scrollToEnd()
            } else {
                if (hasAvailableFeature("file")) {
                    requireView().findViewById<ImageView>(R.id.ivChatFile).setImageResource(R.drawable.icon_chat_file_disable)
                    fileOn = false
                    fileDefault = false
                    updateAddFileButton()
                    updateRecommendCard()
                } else {
                    if (AndroidUiUtils.supportsFile(modelId)) {
                        if (!fileDefault) {
                            requireView().findViewById<ImageView>(R.id.ivChatFile).setImageResource(R.drawable.icon_chat_file_false)
                            fileOn = false
                            fileDefault = true
                            updateAddFileButton()
                            updateRecommendCard()
                        }
                    } else {
                        requireView().findViewById<ImageView>(R.id.ivChatFile).setImageResource(R.drawable.icon_chat_file_false)
                        fileOn = false
                        fileDefault = true
                        updateAddFileButton()
                        updateRecommendCard()
                    }
                    requireView().findViewById<ImageView>(R.id.ivChatFile).onClick(block = FileStateClickListener(this))
                }
            }
        }
        // The three shortcuts to other creation screens get their click handlers regardless of the
        // current model's capacities.
        requireView().findViewById<ImageView>(R.id.ivChatAIDraw).onClick(block = OtherDrawClickListener(this))

        requireView().findViewById<ImageView>(R.id.ivChatAIVideo).onClick(block = OtherVideoClickListener(this))
        requireView().findViewById<ImageView>(R.id.ivChatAIMusic).onClick(block = OtherMusicClickListener(this))
    }

    /**
     * The upload platform has to be set before setModelUploadType reads it back through
     * platform. Attachments are enabled when the new model can take images or files, or can
     * draw.
     */
    override fun onModelSwitched() {
        platform = chatViewModel.getUploadOSS(modelId)
        isSearchEnabled = chatViewModel.canPic(modelId) || chatViewModel.canFile(modelId) || AndroidUiUtils.supportsDraw(modelId)
        chatViewModel.setModelUploadType(platform)
        // Re-evaluates the file strip against the new isSearchEnabled value, so attachments are
        // hidden when the new model cannot take them.
        updateFileSelectedState()
    }

    /**
     * Turns net search on and, unless the current model already handles it, switches to a suitable
     * model. Only acts when hosted by AIChatActivity. The other enable methods below follow the
     * same steps for their own capacity.
     */
    internal fun enableNetSearch(isCurPageHandle: Boolean = true) {
        if (activity is AIChatActivity) {
            netSearchOn = true
            netDefault = true
            requireView().findViewById<ImageView>(R.id.ivChatNetSearch).setImageResource(R.drawable.icon_chat_net_search_true)
            // When called from a tap on this page and the current model can reach the network,
            // turning the toggle on is enough and no model change is needed.
            if (chatViewModel.canConnectNetwork(modelId) && isCurPageHandle) {
                return
            }
            // Candidate models must have net plus every other feature that is currently on. For
            // example, with pic on, only models offering both net and pic are considered.
            val models = AndroidUiUtils.getModelsByCapacity("net", collectActiveFeatures("net"))
            // If no default model exists for that combination, the method stops here with the
            // toggle already shown on.
            val find = AndroidUiUtils.getDefaultModel("net", collectActiveFeatures("net")) ?: return
            // A change is posted only when the default model differs from the current one. The
            // exception is an entry preset (isCurPageHandle false), which always posts.
            if (find.modelId != modelId || !isCurPageHandle)
                ModelChangeBus.postModelChange(find)
            // With more than one candidate, the user can pick among them. The dialog receives the
            // capacity names including net, with the posted default preselected.
            if (models.size > 1) {
                (activity as AIChatActivity).showMultiModelDlg(
                    AndroidUiUtils.toCapacityNames(collectActiveFeatures("net", true)),
                    models,find.modelId
                )
            }
        }
    }

    internal fun enableCodeFeature(isCurPageHandle: Boolean = true) {
        if (activity is AIChatActivity) {
            codeOn = true
            codeDefault = true
            requireView().findViewById<ImageView>(R.id.ivChatCode).setImageResource(R.drawable.icon_chat_code_true)
            // A tap on this page with a model that already supports code ends here. Otherwise the
            // code-capable default is looked up, posted and, if there are alternatives, offered in
            // the multi-model dialog.
            if (AndroidUiUtils.supportsCode(modelId) && isCurPageHandle) return;
            val models = AndroidUiUtils.getModelsByCapacity("code", collectActiveFeatures("code"))
            val find = AndroidUiUtils.getDefaultModel("code", collectActiveFeatures("code")) ?: return

            if (find.modelId != modelId || !isCurPageHandle)
                ModelChangeBus.postModelChange(find)
            if (models.size > 1) {
                (activity as AIChatActivity).showMultiModelDlg(
                    AndroidUiUtils.toCapacityNames(collectActiveFeatures("code", true)),
                    models, find.modelId
                )
            }
        }
    }

    internal fun enableThinkFeature(isCurPageHandle: Boolean = true) {
        if (activity is AIChatActivity) {
            thinkOn = true
            thinkDefault = true
            requireView().findViewById<ImageView>(R.id.ivChatThink).setImageResource(R.drawable.icon_chat_think_true)
            // Same flow as enableCodeFeature, keyed on the think capacity and its toggle.
            if (AndroidUiUtils.supportsThink(modelId) && isCurPageHandle) return;
            val models = AndroidUiUtils.getModelsByCapacity("think", collectActiveFeatures("think"))
            val find = AndroidUiUtils.getDefaultModel("think", collectActiveFeatures("think")) ?: return

            if (find.modelId != modelId || !isCurPageHandle)
                ModelChangeBus.postModelChange(find)
            if (models.size > 1) {
                (activity as AIChatActivity).showMultiModelDlg(
                    AndroidUiUtils.toCapacityNames(collectActiveFeatures("think", true)),
                    models, find.modelId
                )
            }

        }
    }

    internal fun enablePicFeature(isCurPageHandle: Boolean = true) {
        if (activity is AIChatActivity) {
            picOn = true
            picDefault = true
            requireView().findViewById<ImageView>(R.id.ivChatPic).setImageResource(R.drawable.icon_chat_pic_true)
            // Same flow as enableCodeFeature, keyed on the pic capacity. The onViewPrepared
            // ChatImg preset relies on this to select a picture model.
            if (AndroidUiUtils.supportsPic(modelId) && isCurPageHandle) return;
            val models = AndroidUiUtils.getModelsByCapacity("pic", collectActiveFeatures("pic"))
            val find = AndroidUiUtils.getDefaultModel("pic", collectActiveFeatures("pic")) ?: return

            if (find.modelId != modelId || !isCurPageHandle)
                ModelChangeBus.postModelChange(find)
            if (models.size > 1) {
                (activity as AIChatActivity).showMultiModelDlg(
                    AndroidUiUtils.toCapacityNames(collectActiveFeatures("pic", true)),
                    models, find.modelId
                )
            }

        }
    }

    internal fun enableFileFeature(isCurPageHandle: Boolean = true) {
        if (activity is AIChatActivity) {
            fileOn = true
            fileDefault = true
            requireView().findViewById<ImageView>(R.id.ivChatFile).setImageResource(R.drawable.icon_chat_file_true)
            // Same flow as enableCodeFeature, keyed on the file capacity.
            if (AndroidUiUtils.supportsFile(modelId) && isCurPageHandle) return;
            val models = AndroidUiUtils.getModelsByCapacity("file", collectActiveFeatures("file"))
            val find = AndroidUiUtils.getDefaultModel("file", collectActiveFeatures("file")) ?: return

            if (find.modelId != modelId || !isCurPageHandle)
                ModelChangeBus.postModelChange(find)
            if (models.size > 1) {
                (activity as AIChatActivity).showMultiModelDlg(
                    AndroidUiUtils.toCapacityNames(collectActiveFeatures("file", true)),
                    models, find.modelId
                )
            }

        }
    }

    // active capacities of the current model other than the given one, optionally with it appended
    private fun collectActiveFeatures(tag: String, isAddSelf: Boolean = false): MutableList<String> {
        val featureList = mutableListOf<String>()
        val currentModelId: Int = modelId
        // Capacities of the current model come from the stored common config. If the config is
        // missing or no entry matches modelId, the list is empty and the result contains at most
        // the tag itself.
        val featureTags = AppContext.storageManager().stableStorage().getEntity<ConfigData>("common_config", ConfigDataCacheY().type)?.let { TextHelper.iteratorModelText(it) }?.asSequence()?.find { it.modelId == currentModelId }?.capacities?.toMutableList()?: mutableListOf()
        // The requested tag is dropped before filtering, and remove takes out only its first
        // occurrence. Each remaining capacity is kept only if its toggle is on, and unrecognised
        // capacity strings are never added.
        featureTags.remove(tag)
        featureTags.forEach {
            when (it) {
                "net" -> if (netSearchOn) featureList.add("net")
                "think" -> if (thinkOn) featureList.add("think")
                "code" -> if (codeOn) featureList.add("code")
                "draw" -> if (drawOn) featureList.add("draw")
                "file" -> if (fileOn) featureList.add("file")
                "pic" -> if (picOn) featureList.add("pic")
            }
        }
        // Appending the tag last gives the full capacity set for display. For example, capacities
        // [net, think, pic] with think and pic on and tag "net" give [think, pic], or [think, pic,
        // net] with isAddSelf.
        if (isAddSelf) {
            featureList.add(tag)
        }

        return featureList
    }

    /**
     * Keeps the net icon, speech button and isSearchMode in step with netSearchOn. With search on,
     * the speech button is always hidden. With search off, it shows only if updateSpeechButton's
     * conditions allow.
     */
    internal fun refreshNetSearchIcon() {
        if (netSearchOn) {
            requireView().findViewById<ImageView>(R.id.ivChatNetSearch).setImageResource(R.drawable.icon_chat_net_search_true)
            updateSpeechButton(false)
            isSearchMode = true
        } else {
            requireView().findViewById<ImageView>(R.id.ivChatNetSearch).setImageResource(R.drawable.icon_chat_net_search_false)
            updateSpeechButton(true)
            isSearchMode = false
        }
    }

    /**
     * True when at least one feature that conflicts with availableType is both switched on and
     * supported by the current model. If getSwitchTags returns null, the result is false.
     */
    private fun hasAvailableFeature(availableType: String): Boolean {
        val list = mutableListOf<String>()
        // Tags not matched below, such as "voice" or "plus", are skipped, so they never make the
        // result true on their own.
        AndroidUiUtils.getSwitchTags(availableType)?.forEach {
            when (it) {
                "net" -> {
                    if (netSearchOn && chatViewModel.canConnectNetwork(modelId)) {
                        list.add("net")
                    }
                }

                "pic" -> {
                    if (picOn && AndroidUiUtils.supportsPic(modelId)) {
                        list.add("pic")
                    }
                }

                "code" -> {
                    if (codeOn && AndroidUiUtils.supportsCode(modelId)) {
                        list.add("code")
                    }
                }

                "draw" -> {
                    if (drawOn && AndroidUiUtils.supportsDraw(modelId)) {
                        list.add("draw")
                    }
                }

                "file" -> {
                    if (fileOn && AndroidUiUtils.supportsFile(modelId)) {
                        list.add("file")
                    }
                }

                "think" -> {
                    if (thinkOn && AndroidUiUtils.supportsThink(modelId)) {
                        list.add("think")
                    }
                }
            }
        }
        return list.isNotEmpty()
    }

    /**
     * Applies availableType's state to every feature that conflicts with it. A true state disables
     * each conflict: it is forced off and drawn disabled. A false state re-enables each conflict
     * only if nothing else still blocks it. Re-enabling leaves the feature off, so the user must
     * switch it on again.
     */
    internal fun switchFeatures(availableType: String, expectedState: Boolean) {
        AndroidUiUtils.getSwitchTags(availableType)?.forEach {
            when (it) {
                "net" -> {
                    // Disabling net also clears isSearchMode, so search mode cannot stay active
                    // behind a disabled toggle.
                    if (expectedState) {
                        requireView().findViewById<ImageView>(R.id.ivChatNetSearch).setImageResource(R.drawable.icon_chat_net_search_disable)
                        netDefault = false
                        netSearchOn = false
                        isSearchMode = false
                    } else {
                        // Another active feature may still conflict with net, in which case it
                        // stays disabled. For example, turning draw off keeps net disabled while
                        // pic is on, if pic also conflicts with net.
                        if (!hasAvailableFeature("net")) {
                            requireView().findViewById<ImageView>(R.id.ivChatNetSearch).setImageResource(R.drawable.icon_chat_net_search_false)
                            netDefault = true
                        }
                    }
                }

                "pic" -> {
                    if (expectedState) {
                        requireView().findViewById<ImageView>(R.id.ivChatPic).setImageResource(R.drawable.icon_chat_pic_disable)
                        picDefault = false
                        picOn = false
                    } else {
                        if (!hasAvailableFeature("pic")) {
                            requireView().findViewById<ImageView>(R.id.ivChatPic).setImageResource(R.drawable.icon_chat_pic_false)
                            picDefault = true
                        }
                    }
                    updateAddFileButton()
                }

                "code" -> {
                    if (expectedState) {
                        requireView().findViewById<ImageView>(R.id.ivChatCode).setImageResource(R.drawable.icon_chat_code_disable)
                        codeDefault = false
                        codeOn = false
                    } else {
                        if (!hasAvailableFeature("code")) {
                            requireView().findViewById<ImageView>(R.id.ivChatCode).setImageResource(R.drawable.icon_chat_code_false)
                            codeDefault = true
                        }
                    }
                }

                "draw" -> {
                    if (expectedState) {
                        requireView().findViewById<ImageView>(R.id.ivChatDrawImg).setImageResource(R.drawable.icon_chat_draw_img_disable)
                        drawDefault = false
                        drawOn = false
                    } else {
                        if (!hasAvailableFeature("draw")) {
                            requireView().findViewById<ImageView>(R.id.ivChatDrawImg).setImageResource(R.drawable.icon_chat_draw_img_false)
                            drawDefault = true
                        }
                    }
                    updateAddFileButton()
                }

                "file" -> {
                    if (expectedState) {
                        requireView().findViewById<ImageView>(R.id.ivChatFile).setImageResource(R.drawable.icon_chat_file_disable)
                        fileDefault = false
                        fileOn = false
                    } else {
                        if (!hasAvailableFeature("file")) {
                            requireView().findViewById<ImageView>(R.id.ivChatFile).setImageResource(R.drawable.icon_chat_file_false)
                            fileDefault = true
                        }
                    }
                    updateAddFileButton()
                }

                "think" -> {
                    if (expectedState) {
                        requireView().findViewById<ImageView>(R.id.ivChatThink).setImageResource(R.drawable.icon_chat_think_disable)
                        thinkDefault = false
                        thinkOn = false
                    } else {
                        if (!hasAvailableFeature("think")) {
                            requireView().findViewById<ImageView>(R.id.ivChatThink).setImageResource(R.drawable.icon_chat_think_false)
                            thinkDefault = true
                        }
                    }
                }

                "voice" -> {
                    // The voice tag only controls the visibility of the speech button. When the
                    // conflicting feature goes off, the button reappears only if no other active
                    // feature conflicts with voice.
                    if (expectedState) {
                        requireView().findViewById<ImageView>(R.id.ivSpeech).gone()
                    } else {
                        if (!hasAvailableFeature("voice")) {
                            requireView().findViewById<ImageView>(R.id.ivSpeech).visible()
                        }
                    }
                }
            }
        }
    }

    /**
     * Passing false always hides the speech button. Passing true shows it only outside
     * image-modify and draw mode, when not sending, with an empty or absent input field and no
     * selected files.
     */
    internal fun updateSpeechButton(isOpenSpeech: Boolean) {
        if (isOpenSpeech) {
            requireView().findViewById<ImageView>(R.id.ivSpeech).visibleOrGone(!fromModifyImg && !drawOn && !isSending && view?.findViewById<EditText>(R.id.etInputMsg)?.text.isNullOrEmpty() && chatViewModel.selectedFile.selectedList.isEmpty())
        } else {
            requireView().findViewById<ImageView>(R.id.ivSpeech).gone()
        }
    }

    /**
     * The recommendation card is shown only while none of draw, file or pic is on.
     */
    internal fun updateRecommendCard() {
        if (drawOn || fileOn || picOn) {
            requireView().findViewById<AIChatRecommendCard>(R.id.chatRecommendCard)
                .gone()
        } else {
            requireView().findViewById<AIChatRecommendCard>(R.id.chatRecommendCard).visible()
        }

    }

    /**
     * Syncs the file strip with the selected list, after first recomputing the send and voice
     * buttons.
     */
    internal fun updateFileSelectedState() {
        onSendButtonState()
        if (isSearchEnabled) {
            // With no files left, content_type is cleared so the next addImage opens the kind
            // chooser again.
            if (chatViewModel.selectedFile.selectedList.size == 0) {
                chatViewModel.content_type = ""
                requireView().findViewById<AIChatSelectedFile>(R.id.fileSelected).gone()
            } else {
                requireView().findViewById<AIChatSelectedFile>(R.id.fileSelected).visible()
                view?.findViewById<ImageView>(R.id.btnVoice)?.visibleOrGone(requireView().findViewById<EditText>(R.id.etInputMsg).text.isEmpty() && !fromModifyImg)
                requireView().findViewById<ImageView>(R.id.ivSpeech).gone()
            }
        } else {
            // When the model takes no attachments, the strip is hidden but the selected list is
            // left unchanged.
            view?.findViewById<AIChatSelectedFile>(R.id.fileSelected)?.gone()
        }
    }

    /**
     * Starts uploading a newly selected file, switching the input area from the placeholder to the
     * edit field first.
     */
    fun uploadSelectedFile(fileData: AIChatSelectedFileCardItemData) {
        view?.findViewById<EditText>(R.id.etInputMsg)?.visible()
        view?.findViewById<TextView>(R.id.tvInputDefault)?.gone()
        // The upload starts only after login succeeds. The URI is registered as uploading before
        // the request, and UploadFileCallback reports the result for this item.
        val isLogined = AppContext.get().checkLogin(true)
        if (isLogined) {
            chatViewModel.addUploadingFile(fileData.fileUri)
            chatViewModel.uploadFile(requireContext(), fileData, UploadFileCallback(this, fileData))
        } else {
            // Without login, the item is marked as failed and removed from the strip only.
            fileData.isUploadFail = true
            view?.findViewById<AIChatSelectedFile>(R.id.fileSelected)?.removeItem(fileData)
        }
    }

    /**
     * Single entry for adding or removing an attachment. It updates the view model list, toggles
     * conflicts with the "plus" tag, starts uploads and re-syncs every dependent view.
     */
    fun updateSelectedFile(fileData: AIChatSelectedFileCardItemData, isDel: Boolean) {
        try {
            if (isDel) {
                chatViewModel.delSelectedFile(fileData.fileUri)
                // Removing the last file outside draw mode re-enables the features that conflict
                // with attaching, when nothing else blocks them.
                if (chatViewModel.selectedFile.selectedList.isEmpty() && !drawOn) {
                    switchFeatures("plus", false)
                }
            } else {
                // A URI that is already selected is rejected with a toast, and nothing is uploaded
                // or redrawn.
                if (chatViewModel.selectedFile.selectedList.contains(fileData.fileUri)) {
                    ToastUtils2.show("该文件已添加")
                    return
                }
                // The emptiness check must come before addSelectedImg. Run after it, the first
                // attachment would never disable the features that conflict with attaching.
                if (chatViewModel.selectedFile.selectedList.isEmpty() && !drawOn) {
                    switchFeatures("plus", true)
                }
                chatViewModel.addSelectedImg(fileData.fileUri)
                uploadSelectedFile(fileData)
            }
            // The strip is shown while at least one file remains, and the single item is added or
            // removed in place.
            val fileSelected = view?.findViewById<AIChatSelectedFile>(R.id.fileSelected)
            if (fileSelected != null) {
                fileSelected.visibleOrGone(if (chatViewModel.selectedFile.selectedList.isEmpty()) false else true)
                fileSelected.updateItem(fileData, isDel)
            }
            updateFileSelectedState()
            updateAddFileButton()
            updateInputHint()
        } catch (e: Exception) {
            // Any exception in the steps above is logged and swallowed, so the steps after the
            // failing one are skipped for that call.
            Logger.error("error: $e")
        }
    }

    /**
     * Sets the input hint from the active mode, with priority draw, then pic, then file, then the
     * general tip, because when (true) takes the first true branch.
     */
    internal fun updateInputHint() {
        val etInputMsg = requireView().findViewById<EditText>(R.id.etInputMsg)
        val tvInputDefault = requireView().findViewById<TextView>(R.id.tvInputDefault)
        etInputMsg.visible()
        tvInputDefault.gone()
        // A file counts only if it is in the selected list and the strip is visible. A hidden
        // strip, such as after a model switch that disallows attachments, gives the no-file hint.
        val hasSelectedFile = chatViewModel.selectedFile.selectedList.isNotEmpty() &&
                view?.findViewById<AIChatSelectedFile>(R.id.fileSelected)?.isVisible() == true
        when (true) {
            drawOn -> {
                if (hasSelectedFile) {
                    // In draw mode, a caller-supplied fromInputTip overrides the configured
                    // modify-image tips in both the with-file and no-file cases.
                    val inputDraw = fromInputTip
                    if (inputDraw.isNullOrEmpty()) {
                        val configData = AppContext.storageManager().stableStorage().getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
                        configData?.let {
                            AndroidUiUtils.pickTip(it.chat.inputModifyImgWithImgTip) { tip ->
                                etInputMsg.hint = tip
                            }
                        }

                    } else {
                        etInputMsg.hint = fromInputTip
                    }
                    // When modifying an image with an empty input, a non-empty prompt is
                    // pre-filled and the cursor is placed after its last character.
                    if (fromModifyImg && etInputMsg.text.length == 0 && !prompt.isNullOrEmpty()) {
                        etInputMsg.setText(prompt)
                        etInputMsg.setSelection(prompt!!.length)
                    }
                } else {
                    val inputDraw = fromInputTip
                    if (inputDraw.isNullOrEmpty()) {
                        val configData = AppContext.storageManager().stableStorage().getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
                        configData?.let {
                            AndroidUiUtils.pickTip(it.chat.inputModifyImgTip) { tip ->
                                etInputMsg.hint = tip
                            }
                        }
                    } else {
                        etInputMsg.hint = fromInputTip
                    }
                }
            }

            // Picture mode picks between the with-image and plain picture tips from the config. If
            // no config is stored, the hint is left unchanged.
            picOn -> {
                if (hasSelectedFile) {
                    val configData = AppContext.storageManager().stableStorage().getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
                    configData?.let {
                        AndroidUiUtils.pickTip(it.chat.inputPicWithImgTip) { tip ->
                            etInputMsg.hint = tip
                        }
                    }
                } else {
                    val configData = AppContext.storageManager().stableStorage().getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
                    configData?.let {
                        AndroidUiUtils.pickTip(it.chat.inputPicTip) { tip ->
                            etInputMsg.hint = tip
                        }
                    }
                }
            }

            fileOn -> {
                if (hasSelectedFile) {
                    val configData = AppContext.storageManager().stableStorage().getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
                    configData?.let {
                        AndroidUiUtils.pickTip(it.chat.inputFileWithImgTip) { tip ->
                            etInputMsg.hint = tip
                        }
                    }
                } else {
                    val configData = AppContext.storageManager().stableStorage().getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
                    configData?.let {
                        AndroidUiUtils.pickTip(it.chat.inputFileTip) { tip ->
                            etInputMsg.hint = tip
                        }
                    }
                }
            }

            else -> {
                // The general tip is delivered through InputTipHint. The edit field is then shown
                // only with text in it, and the placeholder only while it is empty.
                val configData = AppContext.storageManager().stableStorage().getEntity<ConfigData>("common_config", object : TypeToken<ConfigData>() {}.type)
                configData?.let {
                    AndroidUiUtils.pickTip(it.chat.inputTip, InputTipHint(it, this))
                }
                etInputMsg.visibleOrGone(etInputMsg.text.isNotEmpty())
                tvInputDefault.visibleOrGone(etInputMsg.text.isEmpty())
            }
        }
    }

    fun isDrawOn() = drawOn
    /**
     * Only the flag changes here. The icon, add button, recommend card and hint are left as they
     * are until something else refreshes them.
     */
    fun setDrawOn(b: Boolean) {
        drawOn = b
    }

    /**
     * The scroll is deferred with post to a later pass of the main message queue. It then sets a
     * horizontal offset of 200 dp, converted to pixels for the current density.
     */
    fun scrollToEnd() {
        view?.findViewById<HorizontalScrollView>(R.id.svBottomNew)?.post {
            view?.findViewById<HorizontalScrollView>(R.id.svBottomNew)?.scrollX = Preconditions.dpToPx(this.context!!, 200)
        }
    }

    /**
     * Opens the system file picker only once the account check passes.
     */
    private fun openFilePickerIfPermitted() {
        if (!AccountRuleUtils.ensureAccountReady(mainNavigator)) {
            return
        }
        mainViewModel.openFilePicker(requireActivity())
    }

    /**
     * Handles the results of the photo and file pickers. Request codes 10001 and 20001 are matched
     * here, and anything else falls through to the superclass only.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful 10001 result adds the returned URI as a new attachment. content_type
        // becomes "image_url" whenever the intent is present, even if it carries no URI.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK && data != null) {
            val selectedImageUri: Uri? = data.data
            selectedImageUri?.let { updateSelectedFile(AIChatSelectedFileCardItemData(it), false) }
            chatViewModel.content_type = "image_url"
        }

        if (requestCode == 20001 && resultCode == Activity.RESULT_OK && data != null) {
            val selectedFileUri: Uri? = data.data
            selectedFileUri?.let {
                val mimeType =
                    requireActivity().contentResolver.getType(it)
                // A type starting with "image/" counts as an image, and anything else, including
                // an unknown (null) type, counts as a file. For example, "image/png" is rejected
                // below, while "application/pdf" or null becomes "file_url".
                val type =
                    if (mimeType != null && mimeType.startsWith("image/")) "image_url"
                    else "file_url"

                // Images picked through the file picker are refused with a toast. The return
                // leaves onActivityResult, so content_type is not changed.
                if (type == "image_url") {
                    ToastUtils2.show("文件解读只支持文件")
                    return
                }
                // The item is built with the extra argument 2, and content_type is set only after
                // the file has been added.
                updateSelectedFile(AIChatSelectedFileCardItemData(it,2), false)
                chatViewModel.content_type = type
            }
        }
    }
}
