/*
 * Adds message editing, answer recreation and audio playback to the chat screen on top of
 * AIChatModelEditFragment. Editing and recreating both move the adapter's tail, from the chosen
 * position to the end, into an inherited buffer: historyMessages for an edit and streamMessages
 * for a recreate. A non-empty historyMessages marks edit mode and blocks retry, model switching
 * and a second edit. Closing the editor restores that tail, while delEditMessage deletes both
 * buffers from the database. Playback uses the shared AudioPlayer singleton: playMessage binds the
 * play card or requests audio, and observeAudioResult plays and stores the URL that arrives later
 * on the bus.
 */
package com.solvinix.mainapp.aichat.presentation.edit

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.log.Logger
import app.util.text.TextHelper
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.clickWithTrigger
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.show
import com.android.base.utils.common.withList
import com.app.base.AppContext
import com.app.base.utils.TimeFormatUtils
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.KeyboardUtils
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aichat.data.MsgAudioData
import com.solvinix.mainapp.aichat.events.ModelChangeBus
import com.solvinix.mainapp.aichat.presentation.card.AIChatPlayCard
import com.app.base.audio.AudioPlayer
import com.solvinix.mainapp.aipimg.presentation.DialogHelper
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.data.model.Model
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.home.data.AgentLingliData
import com.solvinix.mainapp.main.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class AIChatEditFragment : AIChatModelEditFragment() {

    /**
     * The message whose audio was last requested through chatPlay, set inside the callback whether
     * or not the request succeeded. observeAudioResult writes an arriving URL into it only when
     * the msg_id matches.
     */
    private var editingMessage: Message? = null

    /**
     * Guards run in order: login, then a send in flight, then an edit already open. Any failed
     * guard returns before the input, the list or sendType is touched.
     */
    override fun editMessage(itemMsg: Message, position: Int) {
        try {
            if (!AppContext.account().checkLogin(true))
                return
            if (isSending) {
                ToastUtils2.show("有对话正在进行中...")
                return
            }
            if (historyMessages.isNotEmpty()) {
                ToastUtils2.show("当前正处于编辑消息模式")
                return
            }


            // Marks the next send as an edit; the close handler below sets it back to 0, and
            // sendReCreateMessage uses 2.
            chatViewModel.sendType = 1


            view?.findViewById<EditText>(R.id.etInputMsg)?.let {
                it.setText(itemMsg.content)
                it.setSelection(itemMsg.content.length)
            }
            view?.findViewById<ConstraintLayout>(R.id.containerInputEdit)?.show()
            view?.findViewById<EditText>(R.id.etInputMsg)?.show()
            view?.findViewById<EditText>(R.id.etInputMsg)?.isFocusable = true
            KeyboardUtils.showSoftInput(requireView().findViewById<EditText>(R.id.etInputMsg))
            view?.findViewById<TextView>(R.id.tvInputDefault)?.hide()
            view?.findViewById<ImageView>(R.id.btnVoice)?.hide()

            historyMessages.clear()

            // Move the edited message and everything after it out of the list
            chatAdapter?.run {
                if (!isEmpty()) {
                    // The tail from position to the end is copied into historyMessages before
                    // removal. subList is a view over items, so removing while iterating it would
                    // fail. A position outside 0..size() throws and is only logged by the catch
                    // below.
                    getItems().subList(position, chatAdapter?.size() ?: 0).forEach {
                        (it as? Message?)?.let {
                            historyMessages.add(it)
                        }
                    }
                    // Only items that cast to Message are copied, so any other item type in the
                    // tail stays in the adapter. For example, with 10 items and position 6, items
                    // 6 to 9 move out and items 0 to 5 stay.
                    removeAllItems(historyMessages)
                }
            }

            // Waits 200 ms after the removal before calling updateStackFromEnd, so the call sees
            // the shortened list.
            lifecycleScope.launch {
                delay(200)
                updateStackFromEnd(isSlow = true)
            }

            // Becomes the edited message's ref_id, or an empty string when it has none.
            chatViewModel.lastMsgId = itemMsg.ref_id ?: ""

            // Closing the editor puts the removed messages back
            view?.findViewById<ImageView>(R.id.ivChatEditClose)?.clickWithTrigger {
                chatViewModel.sendType = 0

                view?.findViewById<EditText>(R.id.etInputMsg)?.setText("")
                view?.findViewById<ConstraintLayout>(R.id.containerInputEdit)?.hide()

                // The clear is deferred by 300 ms, so historyMessages still holds the restored
                // messages when the block below reads its last element to set lastMsgId.
                chatAdapter?.addAllItems(historyMessages)
                lifecycleScope.launch {
                    delay(300)
                    historyMessages.clear()
                }

                historyMessages.withList {
                    chatViewModel.lastMsgId = historyMessages[historyMessages.size - 1].msg_id
                }
            }
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
    }

    /**
     * Moves the tail starting at the answer into streamMessages and appends a loading placeholder
     * built from the answer's model_id (1 when null) and capacities. It then sets isSending and
     * streams the preceding question again with the chosen modelId. The input bar switches to its
     * stop state: voice, speech and send are hidden and stop is shown.
     */
    private fun sendReCreateMessage(itemMsg: Message, position: Int, modelId: Int) {
        chatViewModel.sendType = 2
        streamMessages.clear()
        chatAdapter?.run {
            if (!isEmpty()) {
                getItems().subList(position, chatAdapter?.size() ?: 0).forEach {
                    (it as? Message?)?.let {
                        streamMessages.add(it)
                    }
                }
                removeAllItems(streamMessages)
            }
        }

        addMessageToAdapter(
            chatViewModel.getLoadingContentMessage(
                itemMsg.model_id ?: 1,
                itemMsg.capacities?.toMutableList() ?: ArrayList()
            )
        )
        lifecycleScope.launch {
            delay(200)
            updateStackFromEnd(isSlow = true)
            scrollToBottom()
        }
        isSending = true

        // The question that produced the answer being recreated
        val lastMessage = chatAdapter?.getItem(position - 1) as Message

        sendStreamMessage(
            lastMessage.content,
            itemMsg.ref_id ?: lastMessage.msg_id,
            modelId,
            itemMsg
        )

        view?.findViewById<ImageView>(R.id.btnVoice)?.hide()
        view?.findViewById<ImageView>(R.id.ivSpeech)?.hide()
        view?.findViewById<ImageView>(R.id.ivStopReceive)?.show()
        view?.findViewById<ImageView>(R.id.ivSendMsg)?.hide()
    }

    /**
     * Clears the play card first. A message with no audio URL is sent to chatPlay with the voice
     * id stored under "VOICE_ID", or 507 when nothing is stored; a message with a URL is bound to
     * the card directly.
     */
    override fun playMessage(itemMsg: Message, position: Int) {
        view?.findViewById<AIChatPlayCard>(R.id.cardAIChatPlay)!!.bindData("")
        if (itemMsg.audio?.res_url.isNullOrEmpty()) {
            chatViewModel.chatPlay(
                itemMsg.msg_id,
                AppContext.services().stableStorage().getInt("VOICE_ID", 507)
            ) { data ->
                hideLoading()
                editingMessage = itemMsg
                if (data.succeed) {
                    // After a successful request, refreshes the balance; the URL itself arrives
                    // later through observeAudioResult.
                    refreshLingliBalance()
                } else {
                    // Any positive error code hides the card, 2017 included. A zero or negative
                    // code leaves the card visible while errorMsg is shown.
                    if (data.errorCode > 0) view?.findViewById<AIChatPlayCard>(R.id.cardAIChatPlay)!!.hide()
                    // Error 2017: offer the lingli purchase dialog
                    if (data.errorCode == 2017) {
                        // Both values stay empty when no common_config entity is cached. groupKey
                        // also stays empty when no model entry matches the message's model_id,
                        // with a null model_id matched as 0.
                        var groupKey = ""
                        var buyLingilUrl = ""
                        (AppContext.services().stableStorage().getEntity(
                            "common_config",
                            AIChatConfigCache().getType()
                        ) as ConfigData?)?.let { configData ->
                            groupKey = TextHelper.iteratorModelText(configData).asSequence().find {
                                it.modelId == (itemMsg.model_id ?: 0)
                            }?.modelKey.orEmpty()
                            buyLingilUrl = configData.profile.buyLingilUrl
                        }
                        // An empty content_type on the view model falls back to "text".
                        val contentType = chatViewModel.content_type.takeIf { it.isNotEmpty() }
                            ?: "text"
                        val modelId = itemMsg.model_id ?: 0
                        showLoading()
                        mainViewModel.getLingliDesc(
                            groupKey,
                            contentType,
                            modelId,
                            capacities = itemMsg.capacities ?: emptyList()
                        ) {
                            hideLoading()
                            val context = requireContext()
                            // The dialog is kept in currentDialog. Confirming opens an agent whose
                            // AgentLingliData carries the purchase URL, group key, content type,
                            // model id and capacities, with action true and warn false.
                            currentDialog = (
                                DialogHelper.createPolicyDialog(
                                    context,
                                    TextHelper.getPolicyName(context, it),
                                    TextHelper.getChangeNumSum(it),
                                    TextHelper.isNewVip2()
                                ) {
                                    onConfirm = {
                                        val lingliData = AgentLingliData()
                                        lingliData.url = buyLingilUrl
                                        lingliData.action = true
                                        lingliData.key = groupKey
                                        lingliData.contentType = contentType
                                        lingliData.modelId = modelId
                                        lingliData.capacities = itemMsg.capacities ?: emptyList()
                                        lingliData.warn = false
                                        mainNavigator.openAgent(
                                            AgentData(
                                                7,
                                                lingliData = lingliData
                                            )
                                        )
                                    }
                                }
                            )
                        }
                    } else
                        ToastUtils2.show(data.errorMsg)
                }
            }
        } else {
            view?.findViewById<AIChatPlayCard>(R.id.cardAIChatPlay)!!.bindData(itemMsg.audio ?: "")
        }
    }

    /**
     * Login and edit mode are checked here. Exceptions from sendReCreateMessage are logged and
     * swallowed, which can leave the list already trimmed.
     */
    override fun onMessageRetry(itemMsg: Message, position: Int, modelId: Int) {
        try {
            if (!AppContext.account().checkLogin(true))
                return
            if (historyMessages.isNotEmpty()) {
                ToastUtils2.show("当前正处于编辑消息模式")
                return
            }
            sendReCreateMessage(itemMsg, position, modelId)
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
    }

    /**
     * Each buffer is passed to delMessageFromDB and cleared 100 ms later rather than at once.
     */
    override fun delEditMessage() {
        historyMessages.withList {
            chatViewModel.delMessageFromDB(historyMessages)
            lifecycleScope.launch {
                delay(100)
                historyMessages.clear()
            }
        }
        streamMessages.withList {
            chatViewModel.delMessageFromDB(streamMessages)
            lifecycleScope.launch {
                delay(100)
                streamMessages.clear()
            }
        }
    }

    /**
     * Makes sure the AudioPlayer singleton exists, using a null check inside a class-level lock,
     * and attaches this fragment's context. It then installs a listener that drives the play card;
     * each callback looks the card up again and does nothing once the view is gone.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Create the shared player on first use
        if (AudioPlayer.instance == null) {
            synchronized(AudioPlayer::class.java) {
                if (AudioPlayer.instance == null) {
                    AudioPlayer.instance = AudioPlayer()
                }
            }
        }
        AudioPlayer.instance!!.attach(requireContext())
        if (AudioPlayer.instance == null) {
            synchronized(AudioPlayer::class.java) {
                if (AudioPlayer.instance == null) {
                    AudioPlayer.instance = AudioPlayer()
                }
            }
        }
        AudioPlayer.instance!!.setPlayingListener(object : AudioPlayer.PlaybackCallback {
            override fun onStart() {
                this@AIChatEditFragment.view?.findViewById<AIChatPlayCard>(R.id.cardAIChatPlay)
                    ?.updatePlayIcon(true)
            }

            override fun onPause() {
                this@AIChatEditFragment.view?.findViewById<AIChatPlayCard>(R.id.cardAIChatPlay)
                    ?.updatePlayIcon(false)
            }

            override fun onPlaybackStopped(progress: Long) {
                this@AIChatEditFragment.view?.findViewById<AIChatPlayCard>(R.id.cardAIChatPlay)?.let {
                    val curTime = TimeFormatUtils.formatTime(progress)
                    it.findViewById<TextView>(R.id.tvAIChatCurTime)?.text = curTime
                    it.updatePlayIcon(false)
                }
            }

            // Progress with an unknown total (0 or less) shows the loading indicator for 500 ms
            // and skips the card update for that tick. If loading is already showing, the method
            // falls through and updates the card with the current time.
            override fun onProgress(progress: Long, all: Long) {
                // Duration not known yet: show the busy indicator for a moment
                if (all <= 0 && !isLoadingShowing()) {
                    showLoading()
                    lifecycleScope.launch {
                        delay(500)
                        hideLoading()
                    }
                    return
                }
                this@AIChatEditFragment.view?.findViewById<AIChatPlayCard>(R.id.cardAIChatPlay)?.let {
                    it.updatePlayIcon(true)
                    val curTime = TimeFormatUtils.formatTime(progress)
                    it.findViewById<TextView>(R.id.tvAIChatCurTime)?.text = curTime
                }
            }

            override fun onError() {
                hideLoading()
                ToastUtils2.show("播放失败")
            }

            // A non-positive duration leaves any loading indicator as it is.
            override fun onPrepared(duration: Long) {
                if (duration <= 0)
                    return
                hideLoading()
            }
        })
    }

    /**
     * Creates the singleton if it is missing so that release always has an instance, and releases
     * it before the superclass teardown.
     */
    override fun onDestroy() {
        if (AudioPlayer.instance == null) {
            synchronized(AudioPlayer::class.java) {
                if (AudioPlayer.instance == null) {
                    AudioPlayer.instance = AudioPlayer()
                }
            }
        }
        AudioPlayer.instance!!.release()
        super.onDestroy()
    }

    /**
     * Offers models for recreating an answer, filtered by the capacities of the question at
     * position - 1. Empty capacities list every model. The dialog preselects the answer's model (1
     * when null) and stays open after a pick. A pick made while a send is in flight only shows a
     * toast; otherwise it retries with the picked modelId.
     */
    override fun switchModelReCreateDialog(itemMsg: Message, position: Int) {
        try {
            if (historyMessages.isNotEmpty()) {
                ToastUtils2.show("当前正处于编辑消息模式")
                return
            }
            val capacities =
                (chatAdapter?.getItem(position - 1) as Message).capacities ?: emptyList()
            val modelData = ArrayList<Model>()
            if (capacities.isEmpty()) {
                modelData.addAll(AndroidUiUtils.allModels())
            } else {
                modelData.addAll(AndroidUiUtils.modelsWithCapacities(capacities))
            }
            DialogHelper.showMultiModelDialog(requireContext()) {
                setSelectedModelId(itemMsg.model_id ?: 1)
                dismissOnSelect = false
                onSelect = {
                    if (isSending) {
                        ToastUtils2.show("有对话正在进行中...")
                    } else {
                        onMessageRetry(itemMsg, position, it.modelId)
                    }
                }
                models = modelData
            }
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
    }

    override fun observeAudioResult() {
        super.observeAudioResult()
        // Observed with the fragment's lifecycle, so events stop when it is destroyed. Empty URLs
        // are ignored.
        ModelChangeBus.getEvent<MsgAudioData>("receiver_ai_chat_audio").observe(this, Observer<MsgAudioData> {
            if (it.audio_url.isNotEmpty()) {
                // Plays only while the card is visible, so a result arriving after the card was
                // hidden by an error is not played.
                if (view?.findViewById<AIChatPlayCard>(R.id.cardAIChatPlay)!!.isVisible()) {
                    view?.findViewById<AIChatPlayCard>(R.id.cardAIChatPlay)!!.play(it.audio_url)
                }
                // When editingMessage's audio is null, the URL assignment is skipped but the row
                // is still refreshed and saved.
                if (editingMessage?.msg_id == it.msg_id) {
                    editingMessage?.audio?.res_url = it.audio_url
                    chatAdapter?.updateItem(editingMessage!!)
                    chatViewModel.updateMessagesToDB(editingMessage!!)
                }
            }
        })
    }
}
