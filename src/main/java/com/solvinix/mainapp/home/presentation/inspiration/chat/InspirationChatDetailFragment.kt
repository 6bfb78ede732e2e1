/*
 * Shows one inspiration chat using the item passed under the INSPIRATION_CHAT_DATA argument. That
 * item fills the navigation bar and the author header. The fragment then asks the view model for
 * the chat's messages and shows them in an AIChatAdapter list. The loaded messages are also kept
 * locally, so the chat button can start a new AI chat with the first one.
 */
package com.solvinix.mainapp.home.presentation.inspiration.chat

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import com.android.base.app.fragment.tools.PropertyDelegates
import com.android.base.imageloader.ImageLoader2
import com.app.base.widget.AppNavigationBar
import com.solvinix.mainapp.MainNavigator
import com.solvinix.mainapp.aichat.data.AIChatBundleData
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aichat.presentation.AIChatAdapter
import com.solvinix.mainapp.home.presentation.inspiration.InspirationViewModel
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationChatItemData
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.kotlin.onClick
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InspirationChatDetailFragment : Hilt_InspirationChatDetailFragment() {

    @Inject
    lateinit var mainNavigator: MainNavigator
    private var chatAdapter: AIChatAdapter? = null
    /**
     * Supplied through the fragment arguments under this key; the title, author fields,
     * create_time and source_id below all come from it.
     */
    private val inspirationChatItemData: InspirationChatItemData by PropertyDelegates.argument("INSPIRATION_CHAT_DATA")
    private val viewModel: InspirationViewModel by viewModels()

    /**
     * Filled only by the view model callback, so it stays empty until loading finishes and the
     * chat button does nothing before then.
     */
    private val messages = mutableListOf<Message>()


    override fun getLayoutId(): Any = R.layout.fragment_inspriation_chat_detail

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        val navigationBar =
            requireView().findViewById<AppNavigationBar>(R.id.appNavBarDetailInspirationDetailChat)
                .apply {
                    setTitle(inspirationChatItemData.title)
                    setTitleColorRes(R.color.font_f17)
                    setTitleStyle(0)
                    showBackButton()
                    // Codes 0 and 1 go to ActionClickListener: back closes this fragment, and the
                    // right report icon opens an agent through mainNavigator.
                    setOnBackClickListener(
                        ActionClickListener(0, this@InspirationChatDetailFragment)
                    )
                    setRightIcon(R.drawable.icon_report_gray)
                    setRightIconVisible(true)
                    setRightIconListener(ActionClickListener(1, this@InspirationChatDetailFragment))
                }
        chatAdapter = AIChatAdapter(requireContext()).apply {
            setSelectMode(true)
        }
        val rvChatList = requireView().findViewById<RecyclerView>(R.id.rvInspirationDetailChatList)
        // No item animator is set, so replacing the whole item list shows no per-row change
        // animations.
        rvChatList.itemAnimator = null
        rvChatList.setHasFixedSize(true)
        rvChatList.layoutManager = LinearLayoutManager(rvChatList.context)
        rvChatList.adapter = chatAdapter

        try {
            ImageLoader2.getInstance().display(
                requireView().findViewById<CircleImageView>(R.id.ivInspirationDetailPhoto),
                inspirationChatItemData.user_img
            )
            requireView().findViewById<TextView>(R.id.ivInspirationDetailName).text =
                inspirationChatItemData.user_name
            // Keeps the first ten characters of create_time, for example the date in "2020-01-02
            // 10:00:00". A shorter string throws, the catch below logs it, and the chat button's
            // handler is then left unset.
            requireView().findViewById<TextView>(R.id.tvInspirationDetailTime).text =
                "发布于${inspirationChatItemData.create_time.subSequence(0, 10)}"

            requireView().findViewById<TextView>(R.id.btnInspirationDetailChat).onClick {
                // Start a new AI chat with the first message of this inspiration
                messages.firstOrNull()?.let { mainNavigator.openAiChat(AIChatBundleData(1, autoSendMsg = it.content)) }
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
        // The dialog is dismissed only inside the callback, so it stays up until the view model
        // responds.
        showLoadingDialog()
        viewModel.listInspirationChatInfo(inspirationChatItemData.source_id) {
            // Items are reversed and put at the front; for example, a response [c, b, a] on the
            // empty list gives [a, b, c].
            messages.addAll(0, it.items.reversed())
            lifecycleScope.launch {
                // The adapter update waits 300 ms in lifecycleScope, so it is dropped if the
                // lifecycle ends first. The dialog is dismissed at once, before the rows appear.
                delay(300)
                chatAdapter?.setItems(messages)
            }
            dismissLoadingDialog()
        }
    }
}
