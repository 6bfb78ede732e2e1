package com.solvinix.mainapp.aichat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.base.audio.AudioPlayer
import com.app.base.voiceV2.RecordVoiceManagerV2
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.holderAt
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.data.AssistantData
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aichat.db.AIChatDbManager
import com.solvinix.mainapp.aichat.presentation.AIChatFragment
import com.solvinix.mainapp.aichat.presentation.assistant.AssistantChatFragment
import com.solvinix.mainapp.aichat.presentation.creator.CreatorChatFragment
import com.solvinix.mainapp.aichat.presentation.history.AIChatHistoryFragment
import com.solvinix.mainapp.aichat.presentation.history.HistoryChatFragment
import com.solvinix.mainapp.aichat.presentation.newchat.NewChatFragment
import com.solvinix.mainapp.aichat.presentation.voice.AIChatSpeechFragment
import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.main.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import standin.backend.CHAT_MODEL
import standin.backend.Media
import standin.backend.Rec
import standin.backend.chatSession
import standin.backend.message
import standin.backend.replyTo
import standin.backend.BackendRule

/** Issue 11, AI chat (jobs E1-E10): each from the program's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    @get:Rule
    val backend = BackendRule()

    /** Audio plays as on a device (e7 plays an answer's audio). */
    @Before
    fun audioPlays() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }

    private fun chatIn(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AIChatFragment>().last()

    private fun rows(fragment: AIChatFragment) = fragment.chatAdapter!!.getItems().filterIsInstance<Message>()

    private fun send(fragment: AIChatFragment, text: String) {
        fragment.requireView().findViewById<EditText>(R.id.etInputMsg).setText(text)
        fragment.requireView().findViewById<View>(R.id.ivSendMsg).performClick()
    }

    /** Sends [text] and waits until the stand-in's answer ends the list. */
    private fun ask(fragment: AIChatFragment, text: String): List<Message> {
        send(fragment, text)
        val reply = { backend.server.store.all("chatmsg").lastOrNull()?.s("content") }
        return AppRun.waitFor { rows(fragment).takeIf { it.last().content == reply() && it.last().content.isNotEmpty() } }!!
    }

    /** Long-presses (or taps) a view of the chat row at [position] and taps [item] in the menu it shows. */
    private fun rowMenu(fragment: AIChatFragment, position: Int, viewId: Int, item: String, longPress: Boolean = true) {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvChat)
        list.holderAt(position).itemView.findViewById<View>(viewId).let { if (longPress) it.performLongClick() else it.performClick() }
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup
        (0 until menu.childCount).map { menu.getChildAt(it) as TextView }.first { it.text == item }.performClick()
        AppRun.idle()
    }

    private fun openChat(data: AIChatBundleData) =
        AppRun.open("/app_main/ai_chat", Bundle().apply { putParcelable("ai_chat_data", data) })

    /** E1, E2: a new chat; an empty message is not sent; a question streams in its answer, kept locally. */
    @Test
    fun e1_e2_aNewChatStreamsTheAnswerAndKeepsIt() {
        AppRun.launch()
        AppRun.signIn(backend, "13900000011")
        val fragment = chatIn(openChat(AIChatBundleData(fromTy = 1, chatType = "Chat")))
        assertTrue(fragment is NewChatFragment)

        send(fragment, "")
        AppRun.idle(1000)
        assertTrue(backend.server.store.all("chatmsg").isEmpty())

        send(fragment, "怎样煮米饭")
        // The answer the stand-in made (text, or a picture when the model draws by default) ends the list.
        val reply = { backend.server.store.all("chatmsg").lastOrNull()?.s("content") }
        val answer = AppRun.waitFor { rows(fragment).lastOrNull()?.takeIf { it.content.isNotEmpty() && it.content == reply() } }!!
        assertEquals("怎样煮米饭", rows(fragment).first().content)
        var stored: List<Message>? = null
        AIChatDbManager.getInstance()!!.loadLocalMsg(answer.session_id!!, object : AIChatDbManager.CallBack<List<Message>> {
            override fun onSuccess(result: List<Message>) { stored = result }
        })
        assertEquals(2, AppRun.waitFor { stored }!!.size)
    }

    /** A past chat of the signed-in user on the server: one question and its answer. */
    private fun pastChat(question: String): Rec {
        val server = backend.server
        val me = server.store.users.values.first()
        val session = server.chatSession(me, "", "chat", question, CHAT_MODEL)
        val sid = session.s("session_id")
        server.store.add("chatmsg", Rec(me.mid, server.message(me.mid, sid, true, question, CHAT_MODEL)))
        server.store.add("chatmsg", Rec(me.mid, server.message(me.mid, sid, false, replyTo(question), CHAT_MODEL)))
        return session
    }

    /** E4: a past chat reopened as the history list opens it shows its messages from the server and goes on in the same session. */
    @Test
    fun e4_aPastChatShowsItsMessagesAndContinues() {
        AppRun.launch()
        AppRun.signIn(backend, "13900000014")
        val sid = pastChat("周末去哪玩").s("session_id")
        val fragment = chatIn(openChat(AIChatBundleData(fromTy = -1, fromTitle = "周末去哪玩", fromSessionId = sid, fromModelID = CHAT_MODEL)))
        assertTrue(fragment is HistoryChatFragment)
        AppRun.waitFor { rows(fragment).takeIf { it.size == 2 } }!!
        assertEquals("周末去哪玩", rows(fragment).first().content)

        send(fragment, "那下雨呢")
        AppRun.idle(1000)
        AppRun.waitFor { rows(fragment).takeIf { it.size == 4 && it.last().content.isNotEmpty() } }!!
        assertEquals(4, backend.server.store.all("chatmsg").count { it.s("session_id") == sid })
        assertEquals(1, backend.server.store.all("chat").size)
    }

    /** E5: the chat tab's history lists the user's chats; a row is pinned, renamed, deleted, and reopens its chat. */
    @Test
    fun e5_chatHistoryPinRenameDeleteOpen() {
        val home = AppRun.startAtHome() as FragmentActivity
        AppRun.signIn(backend, "13900000015")
        val (first, second) = listOf("周末去哪玩", "怎样煮米饭").map { pastChat(it) }
        home.findViewById<View>(R.id.containerAIChatHistoryNew).performClick()
        val history = AppRun.waitFor { home.shown<AIChatHistoryFragment>()?.takeIf { it.historyChatAdapter.getItems().size == 2 } }!!
        val list = history.requireView().findViewById<RecyclerView>(R.id.rvHistoryList)
        fun row(title: String) = AppRun.waitFor {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvTitle)?.text == title }
        }!!.findViewById<View>(R.id.containerContent)
        fun action(title: String, id: Int) {
            AppRun.idle(500)
            row(title).performLongClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(id).performClick()
            AppRun.idle()
        }

        action("周末去哪玩", R.id.tvTop)
        assertEquals(true, AppRun.waitFor { first["is_stick"].takeIf { it == true } })
        action("周末去哪玩", R.id.tvModify)
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(R.id.etName).setText("出游计划")
        rename.findViewById<View>(R.id.tvOK).performClick()
        assertEquals("出游计划", AppRun.waitFor { first.s("title").takeIf { it == "出游计划" } })
        action("怎样煮米饭", R.id.tvDel)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOK).performClick()
        AppRun.waitFor { history.historyChatAdapter.getItems().size.takeIf { it == 1 } }!!
        assertTrue(backend.server.store.all("chat").none { it === second })

        AppRun.idle(500)
        row("出游计划").performClick()
        val chat = chatIn(AppRun.follow(home))
        assertTrue(chat is HistoryChatFragment)
        assertEquals(first.s("session_id"), chat.sessionId)
    }

    /** E9: an assistant's chat (as a home assistant card opens it) shows the assistant and its suggestions; a picked one is answered in its own session. */
    @Test
    fun e9_anAssistantChatAnswersAPickedSuggestion() {
        AppRun.launch()
        AppRun.signIn(backend, "13900000019")
        val fragment = chatIn(openChat(AIChatBundleData(fromTy = 2001, fromTitle = "写作助手",
            assistant = AssistantData(title = "写作助手", thumbUrl = "", assistant = "帮你写好每一段文字"))))
        assertTrue(fragment is AssistantChatFragment)
        val view = fragment.requireView()
        assertEquals("写作助手", view.findViewById<TextView>(R.id.tvAssistantTitle).text.toString())
        val suggestions = view.findViewById<RecyclerView>(R.id.rvRecommend)
        AppRun.waitFor { suggestions.adapter?.itemCount?.takeIf { it == 4 } }!!
        AppRun.idle(500)
        suggestions.holderAt(0).itemView.performClick()
        val reply = { backend.server.store.all("chatmsg").lastOrNull()?.s("content") }
        val answer = AppRun.waitFor { rows(fragment).takeIf { it.size == 2 && it.last().content == reply() } }!!
        assertEquals("写作,怎样写好一份周报", answer.first().content)
        assertEquals(answer.last().session_id, backend.server.store.all("chat").single().s("session_id"))
        assertEquals(2001, backend.server.store.all("chatmsg").first()["ty"])
    }

    /** E10: a writing template's form (opened as a creator card opens it) builds its prompt; the creator chat sends it by itself. */
    @Test
    fun e10_aCreatorFormSendsItsPromptToTheChat() {
        AppRun.launch()
        AppRun.signIn(backend, "13900000020")
        val form = AppRun.open("/app_main/creator/my_article", Bundle().apply { putParcelable("creator_config_key", CardData(ty = 90001, title = "周报生成")) })
        AppRun.waitFor { form.findViewById<ViewGroup>(R.id.typeContainer).childCount.takeIf { it == 2 } }
        form.findViewById<View>(R.id.tvDefaultConfig).performClick()
        AppRun.idle(500)
        form.findViewById<View>(R.id.tvCreate).performClick()
        val fragment = chatIn(AppRun.follow(form))
        assertTrue(fragment is CreatorChatFragment)
        val question = AppRun.waitFor { backend.server.store.all("chatmsg").firstOrNull() }!!
        assertTrue(question.s("content"), question.s("content").contains("春天的早晨"))
        assertEquals(90001, question["ty"])
        // The page shows the question and its answer (the first run's logout no longer clears it).
        val stored = { backend.server.store.all("chatmsg").map { it.s("content") } }
        AppRun.waitFor { rows(fragment).map { it.content }.takeIf { it.size == 2 && it == stored() } }
        assertEquals(stored(), rows(fragment).map { it.content })
    }

    /**
     * E6: a sent question is edited and sent again in its place (aimoss/chat/v2/modify); the answer's share button then shows
     * the chat as an image card (title, model, QR code, the Q and A), which is saved as a picture.
     */
    @Test
    fun e6_editAQuestionThenShareTheChat() {
        AppRun.launch()
        AppRun.signIn(backend, "13900000016")
        val fragment = chatIn(openChat(AIChatBundleData(fromTy = 1, chatType = "Chat")))
        ask(fragment, "怎样煮米饭")
        AppRun.idle(500)
        rowMenu(fragment, 0, R.id.tvSendTextMsg, "编辑")
        assertEquals("怎样煮米饭", fragment.requireView().findViewById<EditText>(R.id.etInputMsg).text.toString())
        assertTrue(rows(fragment).isEmpty())
        ask(fragment, "怎样煮糙米饭")
        assertEquals(listOf("怎样煮糙米饭", replyTo("怎样煮糙米饭")), rows(fragment).map { it.content })
        assertEquals(rows(fragment).map { it.content }, backend.server.store.all("chatmsg").map { it.s("content") })

        AppRun.idle(500)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvChat)
        list.holderAt(1).itemView.findViewById<View>(R.id.ivReceiveMsgBottomOPShare).performClick()
        val card = ShadowDialog.getLatestDialog()
        assertEquals("Calnovio 3", card.findViewById<TextView>(R.id.tvAIChatShareModelName).text.toString())
        assertEquals(2, card.findViewById<RecyclerView>(R.id.rvAIChatShareList).adapter!!.itemCount)
        shadowOf(AppRun.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppRun.idle(500)
        card.findViewById<View>(R.id.tvAIChatShareDownloadCard).performClick()
        assertTrue(AppRun.waitFor { AppRun.app.filesDir.listFiles { f -> f.name.endsWith(".jpg") }?.takeIf { it.isNotEmpty() } } != null)
    }

    /** E3: a gallery photo, uploaded through the OSS answer, goes with the question as a multimodal message. */
    @Test
    fun e3_askAboutAPhoto() {
        AppRun.launch()
        AppRun.signIn(backend, "13900000013")
        val fragment = chatIn(openChat(AIChatBundleData(fromTy = 1, chatType = "Chat")))
        val view = fragment.requireView()
        shadowOf(AppRun.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        view.findViewById<View>(R.id.ivAddFile).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llImage).performClick()
        val activity = fragment.requireActivity()
        val pick = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_PICK }
        val photo = File(AppRun.app.cacheDir, "photo.png").apply { writeBytes(Media.png(64, 64, "photo")) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        AppRun.waitFor { fragment.chatViewModel.getSelectedUrls().takeIf { it.isNotEmpty() } }!!
        ask(fragment, "图里是什么")
        val question = backend.server.store.all("chatmsg").first()
        assertTrue(question.s("urls"), question.s("urls").contains("/oss/"))
        assertEquals("image_url", question.s("content_type"))
    }

    /**
     * E8: the chat's speech button opens the voice chat, which listens; the user picks a voice role (voice/list), resumes and
     * speaks; the sentence goes to aimoss/speech/submit with that voice and the spoken answer plays; a tap interrupts it.
     */
    @Test
    fun e8_voiceChatHearsAsksAndSpeaksTheAnswer() {
        AppRun.launch()
        AppRun.signIn(backend, "13900000018")
        val fragment = chatIn(openChat(AIChatBundleData(fromTy = 1, chatType = "Chat")))
        shadowOf(AppRun.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        fragment.requireView().findViewById<View>(R.id.ivSpeech).performClick()
        val speech = AppRun.waitFor { (fragment.requireActivity() as FragmentActivity).shown<AIChatSpeechFragment>() }!!
        val state = speech.requireView().findViewById<TextView>(R.id.tvState)
        assertEquals("你可以开始说话", AppRun.waitFor { state.text.toString().takeIf { it.isNotEmpty() } })
        AppRun.idle(500)
        speech.requireView().findViewById<View>(R.id.ivVoiceSwitch).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val roles = dialog.findViewById<RecyclerView>(R.id.rvVoice)
        assertEquals(2, roles.adapter!!.itemCount)
        roles.holderAt(1).itemView.performClick()
        dialog.findViewById<View>(R.id.tvSelectVoice).performClick()
        AppRun.idle()
        assertEquals("点击恢复", state.text.toString())
        speech.requireView().findViewById<View>(R.id.ivPlayState).performClick()
        // The user speaks: the recognizer (an outside service) hands its text to the callback the page gave to startRecord.
        val recognizer = RecordVoiceManagerV2.getInstance()
        val heard = RecordVoiceManagerV2::class.java.getDeclaredField("resultCallback").apply { isAccessible = true }
        (AppRun.waitFor { heard.get(recognizer) } as RecordVoiceManagerV2.ResultCallback).onResult("讲个笑话")
        assertEquals("点击打断", AppRun.waitFor(80) { state.text.toString().takeIf { it == "点击打断" } })
        val (question, answer) = backend.server.store.all("chatmsg")
        assertEquals("讲个笑话", question.s("content"))
        assertEquals(2, (answer["audio"] as Map<*, *>)["voice_id"])
        AppRun.idle(500)
        speech.requireView().findViewById<View>(R.id.ivPlayState).performClick()
        assertEquals("你可以开始说话", AppRun.waitFor { state.text.toString().takeIf { it == "你可以开始说话" } })
    }

    /** E3: web search and think switched on go with the question; think moves the chat to the model that can think. */
    @Test
    fun e3_askWithWebSearchAndThink() {
        AppRun.launch()
        AppRun.signIn(backend, "13900000019")
        val fragment = chatIn(openChat(AIChatBundleData(fromTy = 1, chatType = "Chat")))
        fragment.requireView().findViewById<View>(R.id.ivChatNetSearch).performClick()
        fragment.requireView().findViewById<View>(R.id.ivChatThink).performClick()
        AppRun.idle(500)
        ask(fragment, "今天有什么新闻")
        val question = backend.server.store.all("chatmsg").first()
        assertEquals(listOf("net", "think"), question["capacities"])
        assertEquals((CHAT_MODEL + 1).toString(), question.s("model_id"))
    }

    /** E7: "play" on an answer asks for its speech (aimoss/chat/v2/msg_to_voice); the audio arriving over the WebSocket plays in the play card. */
    @Test
    fun e7_listenToAnAnswer() {
        AppRun.launch()
        AppRun.signIn(backend, "13900000017")
        val fragment = chatIn(openChat(AIChatBundleData(fromTy = 1, chatType = "Chat")))
        ask(fragment, "讲个笑话")
        AppRun.idle(500)
        rowMenu(fragment, 1, R.id.ivReceiveMsgBottomOPMore, "播放", longPress = false)
        val url = AppRun.waitFor { rows(fragment).last().audio?.res_url?.takeIf { it.isNotEmpty() } }!!
        assertTrue(fragment.requireView().findViewById<View>(R.id.cardAIChatPlay).isShown)
        assertEquals(url, AudioPlayer.getInstance().sourceUrl)
        assertTrue(AppRun.waitFor { AudioPlayer.getInstance().isPlaying.takeIf { it } } == true)
        fragment.requireView().findViewById<View>(R.id.ivAIChatPlay).performClick()
        assertTrue(!AudioPlayer.getInstance().isPlaying)
    }

    /** E3's rule: web search and drawing exclude each other (common_config buttons): draw stays off while search is on. */
    @Test
    fun e3_webSearchAndDrawingExcludeEachOther() {
        AppRun.launch()
        AppRun.signIn(backend, "13900000027")
        val fragment = chatIn(openChat(AIChatBundleData(fromTy = 1, chatType = "Chat")))
        val net = fragment.requireView().findViewById<View>(R.id.ivChatNetSearch)
        val draw = fragment.requireView().findViewById<View>(R.id.ivChatDrawImg)
        net.performClick()
        draw.performClick()
        ask(fragment, "今天有什么新闻")
        AppRun.idle(500)
        net.performClick()
        draw.performClick()
        ask(fragment, "一只猫")
        val messages = backend.server.store.all("chatmsg")
        assertEquals(listOf(listOf("net"), listOf("draw")), listOf(messages[0]["capacities"], messages[2]["capacities"]))
        assertEquals("draw", messages[3].s("content_type"))
    }
}
