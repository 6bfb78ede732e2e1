package com.solvinix.mainapp.aichat

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aichat.db.AIChatDbManager
import com.solvinix.mainapp.aichat.presentation.AIChatFragment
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
}
