package com.solvinix.mainapp.aichat

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.shown
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.data.AssistantData
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aichat.db.AIChatDbManager
import com.solvinix.mainapp.aichat.presentation.AIChatFragment
import com.solvinix.mainapp.aichat.presentation.assistant.AssistantChatFragment
import com.solvinix.mainapp.aichat.presentation.history.AIChatHistoryFragment
import com.solvinix.mainapp.aichat.presentation.history.HistoryChatFragment
import com.solvinix.mainapp.aichat.presentation.newchat.NewChatFragment
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.CHAT_MODEL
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

    private fun chatIn(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AIChatFragment>().last()

    private fun rows(fragment: AIChatFragment) = fragment.chatAdapter!!.getItems().filterIsInstance<Message>()

    private fun send(fragment: AIChatFragment, text: String) {
        fragment.requireView().findViewById<EditText>(R.id.etInputMsg).setText(text)
        fragment.requireView().findViewById<View>(R.id.ivSendMsg).performClick()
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

    /** E9: an assistant's chat (as a home assistant card opens it) shows the assistant and answers a question in its own session. */
    @Test
    fun e9_anAssistantChatAnswersInItsOwnSession() {
        AppRun.launch()
        AppRun.signIn(backend, "13900000019")
        val fragment = chatIn(openChat(AIChatBundleData(fromTy = 2001, fromTitle = "写作助手",
            assistant = AssistantData(title = "写作助手", thumbUrl = "", assistant = "帮你写好每一段文字"))))
        assertTrue(fragment is AssistantChatFragment)
        val view = fragment.requireView()
        assertEquals("写作助手", view.findViewById<TextView>(R.id.tvAssistantTitle).text.toString())
        AppRun.idle(500)
        send(fragment, "帮我写一段开场白")
        val reply = { backend.server.store.all("chatmsg").lastOrNull()?.s("content") }
        val answer = AppRun.waitFor { rows(fragment).takeIf { it.size == 2 && it.last().content == reply() } }!!
        assertEquals("帮我写一段开场白", answer.first().content)
        assertEquals(answer.last().session_id, backend.server.store.all("chat").single().s("session_id"))
        assertEquals(2001, backend.server.store.all("chatmsg").first()["ty"])
    }
}
