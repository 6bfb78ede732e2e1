/*
 * Routes each row action from the chat adapter to the owning AIChatFragment, its navigator or its
 * host activity, so the adapter itself holds no screen logic. Each callback reads fields off the
 * tapped Message or ChatCat. It then either calls a fragment method or opens another screen with a
 * bundle built from that message's text or draw images. The listener keeps no state of its own. It
 * reads and writes fragment fields such as isSending, isPublic, skipPublicUpdate and chatAdapter,
 * so the fragment must have these ready before the adapter delivers events.
 */
package com.solvinix.mainapp.aichat.presentation

import com.app.base.widget.dialog.ToastUtils
import com.calnovio.lib.collect.CollectConstants
import com.solvinix.mainapp.aichat.AIChatActivity
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aidraw.data.AIDrawBundleData
import com.solvinix.mainapp.aidraw.data.AIDrawWorks
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aivideo.data.AIVideoBundleData
import com.solvinix.mainapp.data.model.ChatCat
import com.solvinix.mainapp.subscription.data.SubscribeBundleData

class AIChatItemListener(
    private val fragment: AIChatFragment
) : AIChatAdapter.OnMessageActionListener {
    override fun onStop(itemMsg: Message) {
        // Messages whose inner_content_type is "draw" take the image path and return early; any
        // other type, including null, falls through to startChatSpeed.
        if (itemMsg.inner_content_type == "draw") {
            fragment.speedPImg(itemMsg)
            return
        }
        fragment.startChatSpeed(itemMsg)
    }

    override fun onCopy(itemMsg: Message) {
        val fromTy = fragment.fromTy
        // Any fromTy other than 1, including 0, labels the event as the assistant page.
        val page = if (fromTy != 1) {
            "assistantChatPage"
        } else {
            "chatPage"
        }

        // Click event parameters are assembled but not reported
        val params = HashMap<String, String>().apply {
            if (page.isNotEmpty()) put("page", page)
            put("type", "button")
            put("name", "copy")
        }
        val collectMode = CollectConstants.mode
    }

    override fun onPlayVoice(itemMsg: Message, pos: Int) {
        // A message with null urls does nothing; otherwise the url list and the tapped position go
        // to the gallery.
        itemMsg.urls?.let {
            fragment.openGallery(it, pos)
        }
    }

    override fun onPauseVoice(itemMsg: Message, pos: Int) {
        // A missing model_id is passed on as 0.
        fragment.onMessageRetry(itemMsg, pos, itemMsg.model_id ?: 0)
    }

    override fun onRegenerate(itemMsg: Message, pos: Int) {
        fragment.switchModelReCreateDialog(itemMsg, pos)
    }

    override fun onMore(itemMsg: Message) {
        // The message content becomes the lyric of a customised music creation whose create panel
        // opens straight away.
        fragment.mainNavigator.openMusicNew(
            AIMusicBundleData(
                autoType = "customize",
                isAutoShowCreate = true,
                autoLyric = itemMsg.content
            )
        )
    }

    override fun onReply(itemMsg: Message, pos: Int) {
        fragment.playMessage(itemMsg, pos)
    }

    override fun onShare(itemMsg: Message) {
        fragment.mainNavigator.openVideoCreate(
            AIVideoBundleData(
                isJumpCreate = true,
                createPrompt = itemMsg.content
            )
        )
    }

    override fun onErrorRetry(itemMsg: Message) {
        // With no draw_content or thumbnail, the image-to-video screen still opens, with an empty
        // image string.
        val thumbUrl = itemMsg.draw_content?.thumb_url ?: ""
        fragment.mainNavigator.openVideoCreate(
            AIVideoBundleData(
                isJumpCreate = true,
                isImgToVideo = true,
                createPromptImg = thumbUrl
            )
        )
    }

    override fun onRetryDraw(itemMsg: Message) {
        fragment.mainNavigator.openAiDraw(
            AIDrawBundleData(
                prompt = itemMsg.content
            )
        )
    }

    override fun onTipClick() {
        fragment.hideSoftInput()
    }

    override fun onLoadMore() {
        // Returns quietly unless the fragment is attached to an AIChatActivity and has an adapter;
        // these checks are what make the cast and the !! below hold.
        if (fragment.activity == null
            || fragment.activity !is AIChatActivity
            || fragment.chatAdapter == null
        ) {
            return
        }
        val act = fragment.activity as AIChatActivity
        // Hands the session id and every item currently in the adapter to the activity's share
        // flow.
        act.shareChat(fragment.sessionId, fragment.chatAdapter!!.getItems())
    }

    override fun onDelete(itemMsg: Message) {
        fragment.mainNavigator.openAiChat(
            AIChatBundleData(
                1,
                chatType = "AIChatDraw",
                prompt = itemMsg.content
            )
        )
    }

    override fun onUpgrade() {
        fragment.mainNavigator.openSubscribe(
            SubscribeBundleData(
                1,
                fromPosition = "对话场景"
            )
        )
    }

    override fun onFileOpen(itemMsg: Message) {
        if (fragment.chatAdapter != null) {
            fragment.chatAdapter!!.containsItem(itemMsg)
        }
        fragment.sendMessage(itemMsg.content)
    }

    override fun onEdit(itemMsg: Message, pos: Int) {
        // Missing draw url or thumbnail are passed as empty strings rather than skipping the
        // detail screen.
        fragment.mainNavigator
            .openAiDrawDetail(
                AIDrawWorks(
                    imgUrl = itemMsg.draw_content?.url ?: "",
                    imgThumbUrl = itemMsg.draw_content?.thumb_url ?: ""
                ),
                4
            )
    }

    override fun onShowThink(itemMsg: Message, clickPos: Int) {
        fragment.editMessage(itemMsg, clickPos)
    }

    override fun onExpandThink(itemMsg: Message) {
        fragment.updateSelectedMessage(itemMsg)
    }

    override fun onConfigSelect(itemMsg: ChatCat) {
        // While a reply is still in progress the preset is refused with a toast and nothing is
        // sent.
        if (fragment.isSending) {
            ToastUtils.show("有对话正在进行中...")
            return
        }

        val name = itemMsg.name
        // An empty name only skips the event parameters; the prompt is still sent below.
        if (name.isNotEmpty()) {
            val questionName = "question_" + name
            // Click event parameters are assembled but not reported
            val params = HashMap<String, String>().apply {
                if ("chatPage".isNotEmpty()) put("page", "chatPage")
                put("type", "button")
                if (questionName.isNotEmpty()) put("name", questionName)
            }
            val collectMode = CollectConstants.mode
        }

        // Sends the preset's prompt together with its ty value.
        fragment.sendMessage(itemMsg.prompt, itemMsg.ty)
    }

    override fun onSelectAllChanged(isSelected: Boolean) {
        // Sets skipPublicUpdate before writing isPublic, then mirrors the new value into the
        // adapter's switch and finally calls updatePublicState, so the adapter and fragment hold
        // the same value.
        fragment.skipPublicUpdate = true
        fragment.isPublic = isSelected
        if (fragment.chatAdapter != null) {
            fragment.chatAdapter!!.setPublicSwitchChecked(fragment.isPublic)
        }
        fragment.updatePublicState()
    }
}
