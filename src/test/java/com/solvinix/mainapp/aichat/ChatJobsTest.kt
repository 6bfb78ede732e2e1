package com.solvinix.mainapp.aichat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.app.base.audio.AudioPlayer
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.app.base.voice.VoiceRecognizer
import com.app.base.voiceV2.RecordVoiceManagerV2
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.closeGuides
import com.solvinix.mainapp.AppRun.find
import com.solvinix.mainapp.AppRun.search
import com.solvinix.mainapp.AppRun.longPress
import com.solvinix.mainapp.AppRun.tap
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aichat.db.AIChatDbManager
import com.solvinix.mainapp.aichat.presentation.AIChatFragment
import com.solvinix.mainapp.aichat.presentation.assistant.AssistantChatFragment
import com.solvinix.mainapp.aichat.presentation.creator.CreatorChatFragment
import com.solvinix.mainapp.aichat.presentation.history.AIChatHistoryFragment
import com.solvinix.mainapp.aichat.presentation.history.AIChatHistorySearchFragment
import com.solvinix.mainapp.aichat.presentation.history.HistoryChatFragment
import com.solvinix.mainapp.aichat.presentation.newchat.NewChatFragment
import com.solvinix.mainapp.aichat.presentation.voice.AIChatSpeechFragment
import com.solvinix.mainapp.home.presentation.apply.ApplyFragment
import com.solvinix.mainapp.home.presentation.assistant.AssistantFragment
import com.solvinix.mainapp.home.presentation.creator.CreatorFragment
import com.solvinix.mainapp.login.WechatLoginActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import standin.backend.CHAT_MODEL
import standin.backend.Media
import standin.backend.Rec
import standin.backend.chatSession
import standin.backend.message
import standin.backend.replyTo
import standin.backend.BackendRule
import standin.backend.assistantCards
import standin.backend.creationCards

/** AI chat: each from the program's start against the backend stand-in, by touch. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatJobsTest {
    @get:Rule
    val backend = BackendRule()

    /** Audio plays as on a device (e7 plays an answer's audio). */
    @Before
    fun audioPlays() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }

    private fun chatIn(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AIChatFragment>().last()

    private fun rows(fragment: AIChatFragment) = fragment.chatAdapter!!.getItems().filterIsInstance<Message>()

    /** From the program's start, signed in by [phone]: the home's chat tab, where "新建对话" and "对话历史" are. */
    private fun home(phone: String): FragmentActivity = (AppRun.startAtHome() as FragmentActivity).also { AppRun.signIn(backend, phone) }

    /** Signs [phone] in, opens a new chat (with [model] picked, if given) and its voice call (the speech button, with the microphone granted). */
    private fun voiceCall(phone: String, model: String? = null): AIChatSpeechFragment {
        val fragment = newChat(home(phone))
        model?.let { fragment.requireActivity().findViewById<AppNavigationBar>(R.id.NbChat).titleArea.tap(); pick(it).tap() }
        shadowOf(AppRun.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        fragment.requireView().findViewById<View>(R.id.ivSpeech).tap()
        return AppRun.waitFor { (fragment.requireActivity() as FragmentActivity).shown<AIChatSpeechFragment>() }!!
    }

    /** The user speaks: the recognizer (an outside service) hands its text to the callback the page gave to startRecord. */
    private fun speak(text: String) {
        val heard = RecordVoiceManagerV2::class.java.getDeclaredField("recordCallback").apply { isAccessible = true }
        (AppRun.waitFor { heard.get(RecordVoiceManagerV2.getInstance()) } as RecordVoiceManagerV2.RecordCallback).onRecordResult(text)
    }

    /** Taps "新建对话" on the home's chat tab; returns the new chat once its guides are closed. */
    private fun newChat(home: FragmentActivity): AIChatFragment {
        home.findViewById<View>(R.id.containerAIChatCreateNew).tap()
        return chatIn(AppRun.follow(home).also { closeGuides(it) })
    }

    /** Types [text] into the input (tapping the input line first when it shows its placeholder) and taps send. */
    private fun send(fragment: AIChatFragment, text: String) {
        val view = fragment.requireView()
        view.findViewById<View>(R.id.tvInputDefault).takeIf { it.isShown }?.tap()
        view.findViewById<EditText>(R.id.etInputMsg).setText(text)
        view.findViewById<View>(R.id.ivSendMsg).tap()
    }

    /** Sends [text], waits until the stand-in's answer ends the list and closes the edit guide the first answer brings up. */
    private fun ask(fragment: AIChatFragment, text: String): List<Message> {
        val before = backend.server.store.all("chatmsg").lastOrNull()?.text("msg_id")
        send(fragment, text)
        val reply = { backend.server.store.all("chatmsg").lastOrNull()?.text("msg_id")?.takeIf { it != before } }
        val rows = AppRun.waitFor(80) { rows(fragment).takeIf { it.last().msg_id == reply() && it.last().content.isNotEmpty() } }!!
        closeEditGuide(fragment.requireActivity())
        return rows
    }

    /** The first answer brings up the guide to editing over the page; the user closes it. */
    private fun closeEditGuide(activity: Activity) {
        activity.findViewById<View>(R.id.containerAIChatGuideEdit).takeIf { it.isShown }?.let { activity.findViewById<View>(R.id.tvAIChatGuideEditOK).tap() }
    }

    /** The chat row at [position] as the list lays it out on screen. */
    private fun row(fragment: AIChatFragment, position: Int): View {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvChat)
        list.scrollToPosition(position)
        return AppRun.waitFor { list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.isShown } }!!
    }

    /** Taps the item labelled [label] in the popup menu on screen. */
    private fun tapMenuItem(label: String) {
        fun texts(v: View): List<TextView> = when (v) {
            is TextView -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        texts(shadowOf(AppRun.app).latestPopupWindow.contentView).first { it.text.toString() == label }.tap()
    }

    /** What the user taps to pick [text] in the dialog on screen: the card (the nearest clickable view) holding that text. */
    private fun pick(text: String): View {
        var view: View = inDialog(text)
        while (!view.isClickable && view.parent is View) view = view.parent as View
        return view
    }

    /** The first shown TextView reading [text] in the dialog on screen. */
    private fun inDialog(text: String): TextView {
        fun find(v: View): TextView? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return AppRun.waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::find) }!!
    }

    /** The back key, as the user presses it on the screen on top (a dialog when one shows). */
    private fun pressBack(activity: Activity) {
        val window = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window ?: activity.window
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        AppRun.idle()
    }

    /**
     * A new chat; with the input empty there is no send button; Calnovio 4 is picked in the model dialog; two
     * questions stream in their answers with that model, kept locally.
     */
    @Test
    fun aNewChatWithAPickedModelAnswersTwoQuestions() {
        val fragment = newChat(home("13900000011"))
        assertTrue(fragment is NewChatFragment)
        val activity = fragment.requireActivity()
        fragment.requireView().findViewById<View>(R.id.tvInputDefault).tap()
        fragment.requireView().findViewById<EditText>(R.id.etInputMsg).setText("")
        assertTrue(!fragment.requireView().findViewById<View>(R.id.ivSendMsg).isShown)

        activity.findViewById<AppNavigationBar>(R.id.NbChat).titleArea.tap()
        pick("Calnovio 4").tap()
        AppRun.waitFor { fragment.modelId.takeIf { it == CHAT_MODEL + 1 } }!!
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)

        ask(fragment, "怎样煮米饭")
        ask(fragment, "那糙米呢")
        // The answers have the page's height: nothing hidden between the list and the input keeps its room.
        val column = fragment.requireView().findViewById<View>(R.id.rvChat).parent.parent as ViewGroup
        assertTrue((0 until column.childCount).map { column.getChildAt(it) }.all { it.visibility == View.VISIBLE || it.visibility == View.GONE || it.height == 0 })
        AppRun.shot(activity, "e1_chat_two_answers")
        val stored = backend.server.store.all("chatmsg")
        assertEquals(listOf("怎样煮米饭", replyTo("怎样煮米饭"), "那糙米呢", replyTo("那糙米呢")), rows(fragment).map { it.content })
        assertEquals(stored.map { it.text("content") }, rows(fragment).map { it.content })
        assertTrue(stored.all { it["model_id"] == CHAT_MODEL + 1 })
        var local: List<Message>? = null
        AIChatDbManager.getInstance()!!.loadLocalMsg(rows(fragment).last().session_id!!, object : AIChatDbManager.CallBack<List<Message>> {
            override fun onSuccess(result: List<Message>) { local = result }
        })
        assertEquals(4, AppRun.waitFor { local }!!.size)
    }

    /**
     * A long question is finished in the enlarged editor (放大), which opens with what was typed and sends what it
     * holds; Stop while its answer streams cuts it: the page and the server keep the answer as far as it had come
     * (aimoss/chat/cancel), and the chat takes the next question.
     */
    @Test
    fun stopCutsTheAnswer() {
        val fragment = newChat(home("13900000021"))
        backend.server.pieceMillis = 300
        val typed = "请详细说明一下周末去郊外露营需要准备哪些装备，以及怎样选择营地和安排每天的行程"
        val question = "${typed}，带孩子要注意什么"
        val view = fragment.requireView()
        view.findViewById<View>(R.id.tvInputDefault).takeIf { it.isShown }?.tap()
        view.findViewById<EditText>(R.id.etInputMsg).setText(typed)
        view.findViewById<View>(R.id.ivZoomInput).tap()
        val zoom = view.findViewById<EditText>(R.id.etInputDialogMsg)
        assertEquals(typed, zoom.text.toString())
        zoom.setText(question)
        view.findViewById<View>(R.id.ivInputDialogSendMsg).tap()
        AppRun.waitFor(80) { rows(fragment).lastOrNull()?.content?.takeIf { it.isNotEmpty() } }!!
        fragment.requireView().findViewById<View>(R.id.ivStopReceive).tap()
        val answer = { backend.server.store.all("chatmsg").last() }
        val shown = AppRun.waitFor(80) { rows(fragment).last().takeIf { !it.msg_id.startsWith("local_") && it.msg_id == answer().text("msg_id") } }!!
        assertEquals(answer().text("content"), shown.content)
        assertTrue(shown.content, shown.content.isNotEmpty() && replyTo(question).startsWith(shown.content) && shown.content != replyTo(question))
        closeEditGuide(fragment.requireActivity())
        backend.server.pieceMillis = 40
        ask(fragment, "那要带多少水")
        assertEquals(4, backend.server.store.all("chatmsg").size)
    }

    /** A past chat of the signed-in user on the server: one question and its answer. */
    private fun pastChat(question: String): Rec {
        val server = backend.server
        val me = server.store.users.values.first()
        val session = server.chatSession(me, "", "chat", question, CHAT_MODEL)
        val sid = session.text("session_id")
        server.store.add("chatmsg", Rec(me.mid, server.message(me.mid, sid, true, question, CHAT_MODEL)))
        server.store.add("chatmsg", Rec(me.mid, server.message(me.mid, sid, false, replyTo(question), CHAT_MODEL)))
        return session
    }

    /** A past chat reopened from the chat history shows its messages from the server, with no dialog left up, and goes on in the same session. */
    @Test
    fun aPastChatShowsItsMessagesAndContinues() {
        val home = home("13900000014")
        val sid = pastChat("周末去哪玩").text("session_id")
        home.findViewById<View>(R.id.containerAIChatHistoryNew).tap()
        val history = AppRun.waitFor { home.shown<AIChatHistoryFragment>()?.takeIf { it.historyChatAdapter.getItems().size == 1 } }!!
        val list = history.requireView().findViewById<RecyclerView>(R.id.rvHistoryList)
        AppRun.waitFor { list.getChildAt(0)?.findViewById<View>(R.id.containerContent)?.takeIf { it.isShown } }!!.tap()
        val fragment = chatIn(AppRun.follow(home).also { closeGuides(it) })
        assertTrue(fragment is HistoryChatFragment)
        AppRun.waitFor { rows(fragment).takeIf { it.size == 2 } }!!
        assertEquals(listOf("周末去哪玩", replyTo("周末去哪玩")), rows(fragment).map { it.content })
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)

        ask(fragment, "那下雨呢")
        assertEquals(4, rows(fragment).size)
        assertEquals(4, backend.server.store.all("chatmsg").count { it.text("session_id") == sid })
        assertEquals(1, backend.server.store.all("chat").size)
    }

    /** The chat tab's history lists the user's chats; a row is pinned, renamed, deleted, found by search (a found row is
     *  pinned, renamed and deleted there too; a search that finds nothing shows 暂无会话 and no rows), and reopens its chat. */
    @Test
    fun chatHistoryPinRenameDeleteOpen() {
        val home = home("13900000015")
        val (first, second) = listOf("周末去哪玩", "怎样煮米饭").map { pastChat(it) }
        home.findViewById<View>(R.id.containerAIChatHistoryNew).tap()
        val history = AppRun.waitFor { home.shown<AIChatHistoryFragment>()?.takeIf { it.historyChatAdapter.getItems().size == 2 } }!!
        val list = history.requireView().findViewById<RecyclerView>(R.id.rvHistoryList)
        fun row(title: String) = AppRun.waitFor {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvTitle)?.text == title }
        }!!.findViewById<View>(R.id.containerContent)
        fun action(title: String, id: Int) {
            AppRun.idle(500)
            row(title).longPress()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(id).tap()
        }

        action("周末去哪玩", R.id.tvTop)
        assertEquals(true, AppRun.waitFor { first["is_stick"].takeIf { it == true } })
        action("周末去哪玩", R.id.tvModify)
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(R.id.etName).setText("出游计划")
        rename.findViewById<View>(R.id.tvOK).tap()
        assertEquals("出游计划", AppRun.waitFor { first.text("title").takeIf { it == "出游计划" } })
        action("怎样煮米饭", R.id.tvDel)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOK).tap()
        AppRun.waitFor { history.historyChatAdapter.getItems().size.takeIf { it == 1 } }!!
        assertTrue(backend.server.store.all("chat").none { it === second })

        AppRun.idle(500)
        history.requireView().findViewById<View>(R.id.containerSearch).tap()
        val search = AppRun.waitFor { (AppRun.follow(home) as FragmentActivity).shown<AIChatHistorySearchFragment>() }!!.requireView()
        val box = search.findViewById<EditText>(R.id.etSearch)
        val found = search.findViewById<RecyclerView>(R.id.rvHistorySearchList)
        box.search("出游")
        AppRun.waitFor { found.find(R.id.containerContent) }!!
        // On the found row, 取消置顶 and then 置顶: each tap asks the opposite of the row's pin as it now stands.
        listOf(false, true).forEach { pinned ->
            AppRun.idle(500)
            found.find(R.id.containerContent)!!.longPress()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tvTop).tap()
            assertEquals(pinned, AppRun.waitFor { first["is_stick"].takeIf { it == pinned } })
        }
        // 修改名称 and 删除 on a found row are sent: the server keeps the new name, then no longer holds the chat.
        val third = pastChat("周末爬山")
        box.search("爬山")
        AppRun.waitFor { (found.find(R.id.tvTitle) as TextView?)?.takeIf { it.text.contains("爬山") } }!!
        fun foundAction(id: Int) {
            AppRun.idle(500)
            found.find(R.id.containerContent)!!.longPress()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(id).tap()
        }
        foundAction(R.id.tvModify)
        val renameFound = ShadowDialog.getLatestDialog()
        renameFound.findViewById<EditText>(R.id.etName).setText("爬山计划")
        renameFound.findViewById<View>(R.id.tvOK).tap()
        assertEquals("爬山计划", AppRun.waitFor { third.text("title").takeIf { it == "爬山计划" } })
        foundAction(R.id.tvDel)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOK).tap()
        assertEquals(true, AppRun.waitFor { backend.server.store.all("chat").none { it === third }.takeIf { it } })
        box.search("番茄")
        AppRun.waitFor { search.findViewById<View>(R.id.containerHistorySearchEmpty).takeIf { it.isShown } }!!
        assertTrue(found.find(R.id.containerContent) == null)
        search.findViewById<AppNavigationBar>(R.id.NbChatHistorySearch).getChildAt(0).tap()
        AppRun.idle(500)
        row("出游计划").tap()
        val chat = chatIn(AppRun.follow(home))
        assertTrue(chat is HistoryChatFragment)
        assertEquals(first.text("session_id"), chat.sessionId)
    }

    /** The home chat tab's "AI 应用" entry: the apply screen (creation templates and assistants). */
    private fun apply(home: FragmentActivity): ApplyFragment {
        val entries = home.findViewById<RecyclerView>(R.id.rvHomeAIChatEntry)
        // The home fills its entries again once the sign-in's data arrives: a tap on a row being replaced misses, and the user taps again.
        repeat(3) {
            AppRun.waitFor { entries.findViewHolderForAdapterPosition(1)?.itemView?.takeIf { it.isShown } }?.let { runCatching { it.tap() } }
            AppRun.waitFor(10) { home.shown<ApplyFragment>() }?.let { return it }
        }
        error("the apps entry opened nothing")
    }

    /**
     * An assistant picked on the apply screen's 助理 tab opens its own chat (card numbers 2000-89999), which shows the
     * assistant and its suggestions; signed out, its voice icon opens sign-in, not the voice call; signed in, a picked
     * suggestion is answered in its own session.
     */
    @Test
    fun anAssistantChatAnswersAPickedSuggestion() {
        val home = AppRun.startAtHome() as FragmentActivity
        apply(home).requireView().findViewById<TabLayout>(R.id.tabLayoutTop).getTabAt(1)!!.view.tap()
        val assistants = AppRun.waitFor { home.shown<AssistantFragment>() }!!.requireView().findViewById<RecyclerView>(R.id.rvAssistantList)
        AppRun.waitFor { assistants.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.isShown } }!!.tap()
        val fragment = chatIn(AppRun.follow(home).also { closeGuides(it) })
        assertTrue(fragment is AssistantChatFragment)
        fragment.requireView().findViewById<View>(R.id.ivSpeech).tap()
        assertTrue(AppRun.follow(fragment.requireActivity()) is WechatLoginActivity)
        assertTrue((fragment.requireActivity() as FragmentActivity).shown<AIChatSpeechFragment>() == null)
        AppRun.signIn(backend, "13900000019")
        val view = fragment.requireView()
        val card = backend.server.assistantCards().first { it["ty"] == fragment.fromTy }
        assertEquals(card["title"], view.findViewById<TextView>(R.id.tvAssistantTitle).text.toString())
        val suggestions = view.findViewById<RecyclerView>(R.id.rvRecommend)
        AppRun.waitFor { suggestions.adapter?.itemCount?.takeIf { it == 4 } }!!
        AppRun.waitFor { suggestions.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvAssistant)?.takeIf { it.isShown && it.text.isNotEmpty() } }!!.tap()
        val reply = { backend.server.store.all("chatmsg").lastOrNull()?.text("content") }
        val answer = AppRun.waitFor(100) { rows(fragment).takeIf { it.size == 2 && it.last().content == reply() } }!!
        assertTrue(answer.first().content, answer.first().content.endsWith("怎样写好一份周报"))
        assertEquals(answer.last().session_id, backend.server.store.all("chat").single().text("session_id"))
        assertEquals(card["ty"], backend.server.store.all("chatmsg").first()["ty"])
    }

    /**
     * A writing template picked on the apply screen opens its form; the form builds its prompt and the creator chat
     * (card numbers 90000-899999) sends it by itself and shows the answer.
     */
    @Test
    fun aCreatorFormSendsItsPromptToTheChat() {
        val home = home("13900000020")
        apply(home)
        val templates = AppRun.waitFor { home.shown<CreatorFragment>() }!!.requireView().findViewById<RecyclerView>(R.id.rvCreatorList)
        AppRun.waitFor { templates.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.isShown } }!!.tap()
        val form = AppRun.follow(home)
        AppRun.waitFor { form.findViewById<ViewGroup>(R.id.typeContainer).childCount.takeIf { it == 2 } }
        form.findViewById<View>(R.id.tvDefaultConfig).tap()
        AppRun.idle(500)
        form.findViewById<View>(R.id.tvCreate).tap()
        val fragment = chatIn(AppRun.follow(form))
        assertTrue(fragment is CreatorChatFragment)
        val question = AppRun.waitFor { backend.server.store.all("chatmsg").firstOrNull() }!!
        val card = backend.server.creationCards().first { it["ty"] == fragment.fromTy }
        assertTrue(question.text("content"), question.text("content").contains("「${card["title"]}」"))
        assertEquals(fragment.fromTy, question["ty"])
        assertTrue(fragment.fromTy in 90000..899999)
        // The page shows the question and its answer.
        val stored = { backend.server.store.all("chatmsg").map { it.text("content") } }
        AppRun.waitFor(100) { rows(fragment).map { it.content }.takeIf { it.size == 2 && it == stored() } }
        assertEquals(stored(), rows(fragment).map { it.content })
    }

    /**
     * A sent question is edited and sent again in its place (aimoss/chat/v2/modify); after a second question the answer's
     * share button shows the chat as an image card (title, model, QR code, both Qs and As), which is saved as a picture; its
     * link opens the shared chat.
     */
    @Test
    fun editAQuestionThenShareTheChat() {
        val fragment = newChat(home("13900000016"))
        ask(fragment, "怎样煮米饭")
        AppRun.idle(500)
        row(fragment, 0).findViewById<View>(R.id.tvSendTextMsg).longPress()
        tapMenuItem("编辑")
        assertEquals("怎样煮米饭", fragment.requireView().findViewById<EditText>(R.id.etInputMsg).text.toString())
        assertTrue(rows(fragment).isEmpty())
        ask(fragment, "怎样煮糙米饭")
        assertEquals(listOf("怎样煮糙米饭", replyTo("怎样煮糙米饭")), rows(fragment).map { it.content })
        assertEquals(rows(fragment).map { it.content }, backend.server.store.all("chatmsg").map { it.text("content") })
        ask(fragment, "要泡多久")

        AppRun.idle(500)
        row(fragment, 3).findViewById<View>(R.id.ivReceiveMsgBottomOPShare).tap()
        assertEquals("Calnovio 3", inDialog("Calnovio 3").text.toString())
        val card = ShadowDialog.getLatestDialog()
        assertEquals(4, card.findViewById<RecyclerView>(R.id.rvAIChatShareList).adapter!!.itemCount)
        AppRun.shot(fragment.requireActivity(), "e6_share_card")
        card.findViewById<View>(R.id.tvAIChatShareLink).tap()
        val link = AppRun.app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(link, link.startsWith("${backend.url}/h5/share?chat_id=${rows(fragment).last().session_id}&"))
        shadowOf(AppRun.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppRun.idle(500)
        card.findViewById<View>(R.id.tvAIChatShareDownloadCard).tap()
        assertTrue(AppRun.waitFor { AppRun.app.filesDir.listFiles { f -> f.name.endsWith(".jpg") }?.takeIf { it.isNotEmpty() } } != null)
    }

    /**
     * A file picked with 文件 on goes when 文件 is switched off; a gallery photo, uploaded through the OSS answer, goes
     * with the question (alone) as a multimodal message, and its row shows the picture.
     */
    @Test
    fun askAboutAPhoto() {
        val fragment = newChat(home("13900000013"))
        val view = fragment.requireView()
        shadowOf(AppRun.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = fragment.requireActivity()
        // A file picked with 文件 on goes when 文件 is switched off.
        view.findViewById<View>(R.id.ivChatFile).tap()
        view.findViewById<View>(R.id.ivAddFile).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llFile).tap()
        val files = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.requestCode == 20001 }
        val doc = File(AppRun.app.cacheDir, "list.txt").apply { writeText("帐篷") }
        shadowOf(activity).receiveResult(files.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(doc)))
        AppRun.waitFor { fragment.chatViewModel.getSelectedUrls().takeIf { it.isNotEmpty() } }!!
        view.findViewById<View>(R.id.ivChatFile).tap()
        assertTrue(fragment.chatViewModel.getSelectedUrls().isEmpty() && !view.findViewById<View>(R.id.fileSelected).isShown)
        view.findViewById<View>(R.id.ivChatPic).tap()
        view.findViewById<View>(R.id.ivAddFile).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llImage).tap()
        val pick = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_PICK }
        val photo = File(AppRun.app.cacheDir, "photo.png").apply { writeBytes(Media.png(64, 64, "photo")) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        AppRun.waitFor { fragment.chatViewModel.getSelectedUrls().takeIf { it.isNotEmpty() } }!!
        ask(fragment, "图里是什么")
        val question = backend.server.store.all("chatmsg").first()
        assertTrue(question.text("urls"), (question["urls"] as List<*>).single().toString().contains("/oss/"))
        assertEquals("image_url", question.text("content_type"))
        assertTrue(row(fragment, 0).findViewById<View>(R.id.ivImage).isShown)
    }

    /**
     * The chat's speech button opens the voice chat, which listens; the user picks a voice role (voice/list), which is
     * kept, and listening resumes; the user speaks; the sentence goes to aimoss/speech/submit with that voice and the
     * spoken answer plays; a tap interrupts it; Back asks before it hangs up. On Calnovio 4, 快速 shows what a reply costs.
     */
    @Test
    fun voiceChatHearsAsksAndSpeaksTheAnswer() {
        val speech = voiceCall("13900000018", "Calnovio 4")
        val state = speech.requireView().findViewById<TextView>(R.id.tvState)
        assertEquals("正在听...", AppRun.waitFor { state.text.toString().takeIf { it == "正在听..." } })
        // With no voice kept yet, the list's default voice (温柔女声) is kept.
        assertEquals(1, AppRun.waitFor { AppContext.storageManager().stableStorage().getInt("VOICE_ID", 0).takeIf { it == 1 } })
        speech.requireView().findViewById<View>(R.id.switcherVoiceFast).tap()
        assertEquals("2", speech.requireView().findViewById<TextView>(R.id.tvLingliRuleCount).text.toString())
        speech.requireView().findViewById<View>(R.id.ivVoiceSwitch).tap()
        val dialog = ShadowDialog.getLatestDialog()
        val roles = dialog.findViewById<RecyclerView>(R.id.rvVoice)
        assertEquals(2, roles.adapter!!.itemCount)
        AppRun.waitFor { roles.findViewHolderForAdapterPosition(1)?.itemView?.takeIf { it.isShown } }!!.tap()
        dialog.findViewById<View>(R.id.tvSelectVoice).tap()
        assertEquals("点击恢复", state.text.toString())
        assertEquals(2, AppContext.storageManager().stableStorage().getInt("VOICE_ID", 0))
        assertEquals("正在听...", AppRun.waitFor { state.text.toString().takeIf { it == "正在听..." } })
        speak("讲个笑话")
        assertEquals("点击打断", AppRun.waitFor(80) { state.text.toString().takeIf { it == "点击打断" } })
        val (question, answer) = backend.server.store.all("chatmsg")
        assertEquals("讲个笑话", question.text("content"))
        assertEquals(2, (answer["audio"] as Map<*, *>)["voice_id"])
        AppRun.idle(500)
        speech.requireView().findViewById<View>(R.id.ivPlayState).tap()
        assertEquals("你可以开始说话", AppRun.waitFor { state.text.toString().takeIf { it == "你可以开始说话" } })
        pressBack(speech.requireActivity())
        val ask = ShadowDialog.getLatestDialog() as com.app.base.widget.dialog.ConfirmDialog2
        assertEquals("要挂断当前通话吗?", ask.message.toString())
        assertTrue(speech.isAdded)
        ask.window!!.decorView.let { root -> ArrayList<View>().also { root.findViewsWithText(it, "确定", View.FIND_VIEWS_WITH_TEXT) } }.single().tap()
        assertTrue(AppRun.waitFor { speech.takeIf { !it.isAdded } } != null)
    }

    /**
     * Past the day's free replies (ret 2018): the call's prompt's 开通会员 opens the plans page on its own screen; left
     * through its two offers, the call is there again.
     */
    @Test
    fun plansFromTheVoiceCallReturnToTheCall() {
        val speech = voiceCall("13900000024")
        backend.server.store.users.values.single().freeChats = 0
        speak("讲个笑话")
        val prompt = AppRun.waitFor(80) { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.bgAdGoVip) != null } }!!
        prompt.findViewById<View>(R.id.bgAdGoVip).tap()
        val plans = AppRun.follow(speech.requireActivity()) as com.solvinix.mainapp.subscription.SubscriptionCenterActivity
        AppRun.leavePlansUnpaid(plans)
        assertTrue(plans.isFinishing && !speech.requireActivity().isFinishing && speech.isAdded)
    }

    /**
     * Voice input (语音) ripples one at a time: a loud sound 0.5 s into a ripple starts none, one after its 1.5 s starts the next.
     * Stopped when its clock reads 01:00, the recording goes on to be written out, not dropped as too short.
     */
    @Test
    fun voiceInputRipplesOneAtATime() {
        val fragment = newChat(home("13900000029"))
        shadowOf(AppRun.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // The voice button shows once the input line is empty again: a word typed and erased.
        fragment.requireView().findViewById<View>(R.id.tvInputDefault).tap()
        listOf("嗯", "").forEach { fragment.requireView().findViewById<EditText>(R.id.etInputMsg).setText(it) }
        fragment.requireView().findViewById<View>(R.id.btnVoice).tap()
        val ripple = AppRun.waitFor { fragment.requireView().findViewById<View>(R.id.cardVoice).takeIf { it.isShown } }!!.findViewById<ImageView>(R.id.ivRipple)
        // The recognizer (an outside service) reports loudness to the listener the recording card gave it.
        val ear = VoiceRecognizer::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(VoiceRecognizer.getInstance()) as VoiceRecognizer.RecognitionListener
        // Frames take their own time (Robolectric's would otherwise move the clock to the end of each animation).
        ShadowChoreographer.setPaused(true)
        ear.onVolumeChanged(30, ByteArray(0))
        val first = ripple.animation!!
        AppRun.idle(500)
        ear.onVolumeChanged(30, ByteArray(0))
        assertTrue(ripple.animation === first)
        AppRun.idle(1100)
        ear.onVolumeChanged(30, ByteArray(0))
        assertTrue(ripple.animation.let { it != null && it !== first })
        val clock = fragment.requireView().findViewById<TextView>(R.id.tvVoiceTime)
        // The clock's own time, without AppRun.idle's real waits; bounded, so a clock that stops fails rather than hangs.
        repeat(300) { if (clock.text != "01:00") shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)) }
        assertEquals("01:00", clock.text)
        fragment.requireView().findViewById<View>(R.id.containerRecordVoice).tap()
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != "抱歉，我没听清楚，请重新使用语音输入。")
    }

    /**
     * Web search and think switched on go with the question; think moves the chat to the model that can think, and the
     * answer keeps its thinking. Think switched off on that model moves the chat back to the plain model (title and the
     * next question).
     */
    @Test
    fun askWithWebSearchAndThink() {
        val fragment = newChat(home("13900000019"))
        fragment.requireView().findViewById<View>(R.id.ivChatNetSearch).tap()
        fragment.requireView().findViewById<View>(R.id.ivChatThink).tap()
        AppRun.idle(500)
        ask(fragment, "今天有什么新闻")
        val question = backend.server.store.all("chatmsg").first()
        assertEquals(listOf("net", "think"), question["capacities"])
        assertEquals((CHAT_MODEL + 1).toString(), question.text("model_id"))
        assertTrue(rows(fragment).last().think_content!!.startsWith("先理清问题"))
        assertTrue(row(fragment, 1).findViewById<View>(R.id.tvReceiveTextThinkTitle).isShown)

        fragment.requireView().findViewById<View>(R.id.ivChatThink).tap()
        AppRun.waitFor { fragment.modelId.takeIf { it == CHAT_MODEL } }!!
        val bar = fragment.requireActivity().findViewById<AppNavigationBar>(R.id.NbChat)
        assertTrue(ArrayList<View>().also { bar.findViewsWithText(it, "Calnovio 3", View.FIND_VIEWS_WITH_TEXT) }.single().isShown)
        ask(fragment, "明天呢")
        assertEquals(listOf(CHAT_MODEL.toString(), listOf("net")), backend.server.store.all("chatmsg")[2].let { listOf(it.text("model_id"), it["capacities"]) })
    }

    /**
     * An answer is made again with another model ("模型Calnovio 3" in its menu, then Calnovio 4): the new answer takes
     * the old one's place on the page, on the server and in the local store; "play" on it asks for its speech
     * (aimoss/chat/v2/msg_to_voice) and the audio arriving over the WebSocket plays in the play card; the chat reopened
     * from its history shows the new answer.
     */
    @Test
    fun regenerateWithAnotherModelThenListen() {
        val home = home("13900000017")
        val fragment = newChat(home)
        val old = ask(fragment, "讲个笑话").last()
        AppRun.idle(500)
        row(fragment, 1).findViewById<View>(R.id.ivReceiveMsgBottomOPMore).tap()
        tapMenuItem("模型Calnovio 3")
        pick("Calnovio 4").tap()
        val answer = AppRun.waitFor(80) { rows(fragment).last().takeIf { !it.msg_id.startsWith("local_") && it.msg_id != old.msg_id } }!!
        assertEquals(2, rows(fragment).size)
        val stored = backend.server.store.all("chatmsg")
        assertEquals(listOf(rows(fragment).first().msg_id, answer.msg_id), stored.map { it.text("msg_id") })
        assertEquals(CHAT_MODEL + 1, stored.last()["model_id"])

        AppRun.idle(500)
        row(fragment, 1).findViewById<View>(R.id.ivReceiveMsgBottomOPMore).tap()
        tapMenuItem("播放")
        val url = AppRun.waitFor { rows(fragment).last().audio?.res_url?.takeIf { it.isNotEmpty() } }!!
        assertTrue(fragment.requireView().findViewById<View>(R.id.cardAIChatPlay).isShown)
        assertEquals(url, AudioPlayer.getInstance().sourceUrl)
        assertTrue(AppRun.waitFor { AudioPlayer.getInstance().isPlaying.takeIf { it } } == true)
        fragment.requireView().findViewById<View>(R.id.ivAIChatPlay).tap()
        assertTrue(!AudioPlayer.getInstance().isPlaying)

        pressBack(fragment.requireActivity())
        home.findViewById<View>(R.id.containerAIChatHistoryNew).tap()
        val history = AppRun.waitFor { home.shown<AIChatHistoryFragment>()?.takeIf { it.historyChatAdapter.getItems().size == 1 } }!!
        val list = history.requireView().findViewById<RecyclerView>(R.id.rvHistoryList)
        AppRun.waitFor { list.getChildAt(0)?.findViewById<View>(R.id.containerContent)?.takeIf { it.isShown } }!!.tap()
        val again = chatIn(AppRun.follow(home))
        assertEquals(listOf(rows(fragment).first().msg_id, answer.msg_id), AppRun.waitFor { rows(again).takeIf { it.size == 2 } }!!.map { it.msg_id })
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
    }

    /** An answer's speech shorter than a second (its length reads 0 s) plays, and the busy dialog its start shows goes. */
    @Test
    fun aShortSpokenAnswerLeavesNoBusyDialog() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(800, 0) }
        val fragment = newChat(home("13900000028"))
        ask(fragment, "你好")
        AppRun.idle(500)
        row(fragment, 1).findViewById<View>(R.id.ivReceiveMsgBottomOPMore).tap()
        tapMenuItem("播放")
        AppRun.waitFor { AudioPlayer.getInstance().isPlaying.takeIf { it } }!!
        AppRun.idle(2000)
        assertTrue(!fragment.isLoadingShowing())
    }

    /** The rule: web search and drawing exclude each other (common_config buttons): draw stays off while search is on. */
    @Test
    fun webSearchAndDrawingExcludeEachOther() {
        val fragment = newChat(home("13900000027"))
        val net = fragment.requireView().findViewById<View>(R.id.ivChatNetSearch)
        val draw = fragment.requireView().findViewById<View>(R.id.ivChatDrawImg)
        net.tap()
        draw.tap()
        ask(fragment, "今天有什么新闻")
        AppRun.idle(500)
        net.tap()
        draw.tap()
        ask(fragment, "一只猫")
        val messages = backend.server.store.all("chatmsg")
        assertEquals(listOf(listOf("net"), listOf("draw")), listOf(messages[0]["capacities"], messages[2]["capacities"]))
        assertEquals("draw", messages[3].text("content_type"))
    }
}
