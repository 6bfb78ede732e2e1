/*
 * Runs the app under Robolectric against a local backend: it signs a user in and marks that user
 * as over-used on the server, then sends a message from the AI chat. It then waits for the
 * customer service fragment in the same activity, asks a question there and checks the service's
 * list. The over-use flag is set after sign-in but before the chat sends, so the chat request is
 * the one that meets it.
 */
package com.solvinix.mainapp.setting.customerservice

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvinix.mainapp.AppRun
import com.solvinix.mainapp.AppRun.tap
import com.solvinix.mainapp.aichat.presentation.AIChatFragment
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.main.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendRule

/** A chat the server refuses for too much use (2012) leads to the in-app customer service, which answers. */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceChatTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun overUsedChatLeadsToCustomerService() {
        AppRun.launch()
        AppRun.signIn(backend, "13800000301")
        // single() fails unless the store holds exactly one user, the one just signed in.
        backend.server.store.users.values.single().overUsed = true
        val chat = AppRun.open("/app_main/ai_chat", Bundle().apply {
            putParcelable("ai_chat_data", AIChatBundleData(fromTy = 1, chatType = "Chat"))
        }) as FragmentActivity
        AppRun.closeGuides(chat)
        // last() takes the most recently added chat fragment.
        val ask = chat.supportFragmentManager.fragments.filterIsInstance<AIChatFragment>().last().requireView()
        ask.findViewById<EditText>(R.id.etInputMsg).setText("你好")
        ask.findViewById<View>(R.id.ivSendMsg).tap()

        // The !! turns a null result from waitFor into a test failure.
        val service = AppRun.waitFor { chat.supportFragmentManager.fragments.lastOrNull { it is CustomerServiceFragment } }!!.requireView()
        service.findViewById<EditText>(R.id.etInputMsg).setText("怎么开通会员")
        service.findViewById<View>(R.id.btnCSSend).tap()
        val shown = (service.findViewById<RecyclerView>(R.id.rvCustomerService).adapter as CustomerServiceAdapter)
        // Waits until the list holds two items, the question and the service's reply, before
        // comparing texts.
        AppRun.waitFor { shown.getItems().takeIf { it.size == 2 } }
        assertEquals(listOf("怎么开通会员", "您好，客服已收到您的消息：怎么开通会员"), shown.getItems().map { it.txt })
    }
}
