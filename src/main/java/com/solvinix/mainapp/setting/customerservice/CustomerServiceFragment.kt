/*
 * Runs the chat screen over CustomerServiceViewModel. The opening load replaces the list and
 * scrolls to the newest message. Pull-down uses the cursor kept from the last page to prepend
 * older messages until has_next is false. Sending appends the text at once, then, on success,
 * loads messages newer than the last timed one and appends those not sent by the user. Every
 * message loaded from the server passes through withEmoji before the adapter sees it.
 */
package com.solvinix.mainapp.setting.customerservice

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.onClick
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.KeyboardUtils
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.setting.customerservice.data.CSMessage
import com.solvinix.mainapp.setting.customerservice.data.CSMessageData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The in-app customer-service chat: the latest messages on open, older ones on pull-down, and what
 * the user sends followed by the service's answers.
 */
@AndroidEntryPoint
class CustomerServiceFragment : Hilt_CustomerServiceFragment<Any>() {

    @Inject
    lateinit var adapter: CustomerServiceAdapter

    private val viewModel by viewModels<CustomerServiceViewModel>()

    /** Where the next page of older messages starts; empty once there are no more. */
    private var cursor = ""
    /**
     * False makes pull-down end the spinner without a request.
     */
    private var hasOlder = true

    override fun getLayoutId() = R.layout.fragment_customer_service

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        view.findViewById<AppNavigationBar>(R.id.NBCustomerService).apply {
            setTitle("在线客服")
            setOnBackClickListener(CustomerServiceClickListener(this@CustomerServiceFragment))
        }
        val rv = view.findViewById<RecyclerView>(R.id.rvCustomerService)
        // A short chat sits at the bottom of the list, next to the input, instead of at the top.
        rv.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        rv.adapter = adapter
        rv.addOnScrollListener(CustomerServiceScrollListener(this))
        // Registered on the activity, so onDestroyView must unregister it.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), CustomerServiceKeyboardListener(this))
        view.findViewById<TextView>(R.id.btnCSSend).onClick { send() }
        // Turns on the pull-down that calls onRefresh.
        setRefreshEnable(true)
        // Goes through showPage with latest true: it replaces whatever the adapter held and sets
        // the cursor that the first pull-down uses.
        viewModel.loadMsg(0, 0, "") { showPage(it, true) }
    }

    /** Pull-down loads the page of older messages. */
    override fun onRefresh() {
        if (!hasOlder) {
            refreshCompleted()
            return
        }
        // The older page goes through showPage with latest false, so it is prepended and the
        // scroll position is kept.
        viewModel.loadMsg(0, 0, cursor) { showPage(it, false) }
    }

    private fun showPage(data: CSMessageData, latest: Boolean) {
        refreshCompleted()
        // Each page, the opening one included, overwrites cursor and hasOlder.
        cursor = data.next_cursor
        hasOlder = data.has_next
        val items = data.items.map { withEmoji(it) }
        if (latest) {
            adapter.setItems(items)
            scrollToBottom()
        } else {
            // The whole page goes in at position 0 as one block, keeping its own order above the
            // messages already shown.
            adapter.addAllItemsAt(0, items)
        }
    }

    private fun send() {
        val input = view?.findViewById<EditText>(R.id.etInputMsg) ?: return
        val text = input.text.toString().trim()
        // Whitespace-only input counts as empty because of the trim.
        if (text.isEmpty()) {
            ToastUtils2.show("请输入内容")
            return
        }
        input.setText("")
        // The user's own message is shown before the server answers; it does not go through
        // withEmoji.
        adapter.addItem(viewModel.createMessage(text, 1))
        scrollToBottom()
        viewModel.sendMsg(text) {
            if (!it.succeed) {
                ToastUtils2.show(it.errorMsg.ifEmpty { "发送失败" })
                return@sendMsg
            }
            // the answers that came after the newest message shown
            val latest = adapter.getItems().lastOrNull { m -> m.ct > 0 }
            // Example: the newest timed message has ct 500, so the reload asks for messages after
            // 500 and appends them.
            viewModel.loadMsg(1, latest?.ct ?: 0, "") { data ->
                data.items.filter { m -> m.u != 2 }.forEach { m -> adapter.addItem(withEmoji(m)) }
                scrollToBottom()
            }
        }
    }

    /** The service writes emoji as codes such as "/微笑": show them as emoji. */
    private fun withEmoji(message: CSMessage): CSMessage {
        var txt = message.txt
        // Example: with a map entry for "/微笑", "hi /微笑" becomes "hi " followed by that entry's
        // emoji.
        viewModel.emojiTransMap.forEach { (key, emoji) ->
            if (viewModel.containsEmoji(message, key)) txt = txt.replace(key, emoji)
        }
        // An unchanged message keeps its instance; a changed one is copied with only txt replaced.
        return if (txt == message.txt) message else message.copy(txt = txt)
    }

    private fun scrollToBottom() {
        val rv = view?.findViewById<RecyclerView>(R.id.rvCustomerService) ?: return
        // An empty list is not scrolled; otherwise the last index is itemCount - 1.
        if (adapter.itemCount > 0) rv.scrollToPosition(adapter.itemCount - 1)
    }

    /** The keyboard came up: keep the newest message in sight. */
    fun onKeyboardShown() = scrollToBottom()

    override fun onDestroyView() {
        // Unregistered before super, while the activity window is still reachable.
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroyView()
    }
}
