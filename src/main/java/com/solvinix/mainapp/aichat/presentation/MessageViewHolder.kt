/*
 * Binds one chat message row and sets up its long-press and text-selection menus. Sent and
 * thinking messages use a plain TextView with a SelectTextHelper that records the selected text
 * and shows a tip popup on select-all, while other replies use a MarkdownStreamView whose long
 * press opens the same popup. showTipPop decides the menu items from read-only mode, who sent the
 * message and its model, and each action goes to the adapter's listener. A LiveData bus channel
 * lets outside code dismiss both popups and reset the selection.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import cn.gravity.android.AndroidUiUtils
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.ClipboardUtils
import com.app.base.AppContext
import com.app.base.livedata.base.LiveDataBus
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aichat.markdown.MarkdownStreamView
import com.solvinix.mainapp.aichat.presentation.dialog.AIChatSelectTextDialog
import com.solvinix.mainapp.main.R
import com.syy.selecttext.base.OnSelectListener
import com.syy.selecttext.base.SelectTextHelper
import com.syy.selecttext.ui.SelectTextDialog
import com.syy.selecttext.ui.SelectTextTipPop
import log.util.Logger

class MessageViewHolder(
    itemView: View,
    owner: LifecycleOwner?
) : ContainerViewHolder(itemView) {
    /**
     * Built again on each text-path bind; it stays null for markdown rows, so the reset and
     * dismiss helpers do nothing there.
     */
    private var selectTextHelper: SelectTextHelper? = null
    /**
     * Holds the most recently shown popup so the dismiss paths can close it.
     */
    private var selectTextTipPop: SelectTextTipPop? = null

    /**
     * Serves as the anchor view for the tip popup; it is the send or receive container, depending
     * on the message.
     */
    private var containerLayout: View? = null

    /**
     * The TextView that the select helper is attached to on the text path.
     */
    private var contentTextView: TextView? = null

    /**
     * Filled by onTextSelected and copied by the helper's own copy item; it stays empty until
     * something has been selected.
     */
    private var copiedContent = ""


    // 上次点击时间，用于判断双击
    private var lastClickTime: Long = 0

    /**
     * Registration needs a LifecycleOwner; without one the holder never reacts to the bus signal.
     */
    init {
        if (owner != null) {
            // The channel is registered before it is observed, so the observer is tied to the
            // owner's lifecycle.
            LiveDataBus.instance.register("receiver_select_pop_dismiss", owner)
            LiveDataBus.instance.channel<Boolean>("receiver_select_pop_dismiss").observe(
                owner
            ) {
                // Any value posted on the channel closes both the tip popup and the operate window
                // and clears the selection.
                dismissTipPop()
                dismissOperateWindow()
                resetSelectHelper()
            }
        }

    }

    /**
     * 设置消息成员项
     */
    fun bindMessage(
        sendMsg: Boolean,
        itemMsg: Message,
        listener: AIChatAdapter.OnMessageActionListener? = null,
        position: Int,
        isThinkMsg: Boolean = false,
        isReadOnly: Boolean = false
    ) {

        // Sent and thinking messages take the plain-text path and return before the markdown path
        // below.
        if(sendMsg or isThinkMsg) {
            // isThinkMsg is tested first, so a message flagged as both sent and thinking binds the
            // thinking TextView.
            contentTextView = when {
                isThinkMsg -> {
                    containerView?.findViewById<TextView>(R.id.tvReceiveTextThinkMsg) // LLM思考内容
                }
                sendMsg -> {
                    containerView?.findViewById<TextView>(R.id.tvSendTextMsg) // 自己发送的消息
                }
                else -> {
                    containerView?.findViewById<TextView>(R.id.tvReceiveTextMsg) // 回复普通消息
                }
            }
            // 当前为执行中
            if (!sendMsg && itemMsg.msg_id.isNotEmpty() && itemMsg.msg_id.startsWith("local_") && itemMsg.isLoadingMsg) {
                // A local_ message that is still loading gets the shared toast listener and
                // returns early, so no select helper is built for it.
                contentTextView?.setOnLongClickListener(PendingTaskLongClickListener.PENDING_TASK_LISTENER)
                return
            } else {
                // 选择模式消息忽略长按事件
                if (itemMsg.isSelectState) {
                    // A message in select state gets a listener that consumes the long press
                    // silently, and no helper is built.
                    contentTextView?.setOnLongClickListener(PendingTaskLongClickListener.IGNORE_LISTENER)
                    return
                }
            }

            // The anchor is the send container for sent messages and the receive container for
            // everything else.
            containerLayout = containerView?.findViewById<LinearLayout>(
                when {
                    sendMsg -> R.id.containerSendMsg
                    else -> R.id.containerReceiveMsg
                }
            )
            // 设置长按复制监听器
            val builder: SelectTextHelper.Builder = SelectTextHelper.Builder(contentTextView)
            // Because select-all shows no built-in popup, onSelectAllShowCustomPop below shows the
            // custom tip popup in its place.
            builder.setScrollShow(true)
                .setSelectedAllNoPop(true)
                .addItem(R.drawable.icon_chat_copy, R.string.copy, object : SelectTextHelper.Builder.onSeparateItemClickListener {
                    override fun onClick() {
                        // Copies whatever onTextSelected last recorded, not the full message text.
                        copyContentAndReset(copiedContent)
                    }

                })

            selectTextHelper = builder.build()
            selectTextHelper?.setSelectListener(object : OnSelectListener {
                // Called as the selection changes, so copiedContent always holds the latest
                // selected range.
                override fun onTextSelected(content: CharSequence) {
                    // 记录内容用于复制
                    copiedContent = content.toString()
                }

                override fun onReset() {
                    dismissOperateWindow()
                }

                // Shows the full menu anchored on the container, passing on the same read-only and
                // thinking flags.
                override fun onSelectAllShowCustomPop() {
                    containerLayout?.let {
                        // 显示操作菜单
                        showTipPop(it, itemMsg, listener, position, isThinkMsg, isReadOnly)
                    }
                }

                override fun onDismissCustomPop() {
                    dismissTipPop()
                }

                // Hides the tip popup while scrolling; the selection itself is not reset.
                override fun onScrolling() {
                    // 取消操作窗口
                    dismissTipPop()
                }

                // trim with it <= ' ' removes leading and trailing spaces and control characters
                // before the text goes to the double-tap check.
                override fun onClick(v: View) {
                    handleDoubleTapSelect(contentTextView?.text.toString().trim { it <= ' ' })
                }

            })
            return
        }
        // Markdown replies always anchor their menu on the receive container.
        containerLayout = containerView?.findViewById<LinearLayout>(R.id.containerReceiveMsg)
        if (!sendMsg && itemMsg.msg_id.isNotEmpty() && itemMsg.msg_id.startsWith("local_") && itemMsg.isLoadingMsg) {
            // The empty lambda keeps a long-press listener attached while the reply is still being
            // generated, but it does nothing.
            containerView!!.findViewById<MarkdownStreamView>(R.id.streamMarkdownView).setLongPressListener { }
        } else {
            // 选择模式消息忽略长按事件
            if (itemMsg.isSelectState) {
                // In select state the listener is cleared with null rather than set to a no-op.
                containerView!!.findViewById<MarkdownStreamView>(R.id.streamMarkdownView).setLongPressListener(null)
            } else {
                // The markdown path always passes isThinkMsg as false, so the menu copies and
                // selects content rather than think_content.
                containerView!!.findViewById<MarkdownStreamView>(R.id.streamMarkdownView).setLongPressListener {
                    containerLayout?.let { anchor ->
                        showTipPop(anchor, itemMsg, listener, position, false, isReadOnly)
                    }
                }
            }
        }
        return

    }

    /**
     * 复制内容并重置选择
     */
    private fun copyContentAndReset(content: String) {
        // The selection is reset after copying, so the highlight and operate window go away before
        // the toast appears.
        ClipboardUtils.copyText(content)
        resetSelectHelper()
        ToastUtils2.show("复制成功")
    }

    /**
     * 处理双击选择文本
     */
    private fun handleDoubleTapSelect(content: String) {
        // Example with the 500 ms window: a tap at 1000 stores 1000, and a tap at 1300 is 300 ms
        // later, so the dialog opens and the time resets to 0. A tap at 1600 instead is 600 ms
        // later, so 1600 becomes the new first tap.
        try {
            val doubleTapInterval = 500 // 双击事件间隔
            if (System.currentTimeMillis() - lastClickTime < doubleTapInterval) {
                // Resetting to 0 means a third quick tap starts a new pair and does not open a
                // second dialog.
                lastClickTime = 0
                // 显示选择对话框
                SelectTextDialog(AndroidUiUtils.topActivity(), content).show()
            } else {
                // 记录按下时间
                lastClickTime = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            // Errors from getting the top activity or showing the dialog are logged and swallowed,
            // so the click never crashes the row.
            Logger.log("error: $e")
        }
    }

    /**
     * 显示操作菜单
     */
    fun showTipPop(
        anchor: View,
        itemMsg: Message,
        listener: AIChatAdapter.OnMessageActionListener?,
        position: Int,
        isThinkMsg: Boolean,
        isReadOnly: Boolean
    ) {
        // A new popup is built for each call, and the field is pointed at it so the dismiss paths
        // reach this one.
        selectTextTipPop = SelectTextTipPop(
            AndroidUiUtils.topActivity(),
            anchor, true
        )
        // Copy and select-text are always added, including in read-only mode.
        selectTextTipPop?.let {
            it.addItem(
                R.drawable.icon_chat_copy, R.string.copy, object : SelectTextTipPop.OnSeparateItemClickListener {
                    override fun onClick() {
                        // For thinking messages, a null think_content becomes an empty string
                        // before copying.
                        val content: String = if (isThinkMsg) {
                            itemMsg.think_content ?: ""
                        } else {
                            itemMsg.content
                        }
                        copyContentAndReset(content)
                        // The listener hears about the copy only after the clipboard has been
                        // written and the selection reset.
                        listener?.onCopy(itemMsg)
                    }

                }
            )

            it.addItem(
                R.drawable.icon_chat_select_text,
                R.string.select_text,
                object :
                SelectTextTipPop.OnSeparateItemClickListener {
                override fun onClick() {
                    val context = AndroidUiUtils.topActivity()
                    val content = when {
                        isThinkMsg -> {
                            itemMsg.think_content ?: ""
                        }
                        else -> {
                            itemMsg.content
                        }
                    }
                    // Opens the selection dialog with the whole message, or with its thinking
                    // text, instead of the current selection.
                    AIChatSelectTextDialog(context, content).show()
                }
            })
        }


        // Read-only rows stop after the two basic items.
        if (!isReadOnly) {
            // An empty fuid never matches the user id, even if the user id is also empty, because
            // of the isNotEmpty guard; the literal "is_send_msg" also marks the message as the
            // user's own.
            if ((itemMsg.fuid.isNotEmpty() && itemMsg.fuid == AppContext.getInstance().user().user_id) || itemMsg.fuid == "is_send_msg") {
                // 编辑我的消息
                if (itemMsg.urls.isNullOrEmpty()) {
                    // Edit is offered only when urls is null or empty, so messages with
                    // attachments cannot be edited.
                    selectTextTipPop?.addItem(
                        R.drawable.icon_chat_edit,
                        R.string.edit,
                        MessageViewHolder.EditItemClickListener(listener, itemMsg, position)
                    )
                }
            } else {
                // The stored flag defaults to false when it has never been written.
                val isOpenAccountAi = AppContext.storageManager().stableStorage().getBoolean("show_account_login", false)
                // 回复AI消息，思考内容不显示以下操作
                if (!isThinkMsg && itemMsg.model?.isNotEmpty() == true && !isOpenAccountAi) {// ai回复
                    // These items need a non-thinking message, a non-null non-empty model, and the
                    // stored flag off; each one resets the selection before calling the listener.
                    selectTextTipPop?.addItem(
                        R.drawable.icon_chat_re_create,
                        R.string.re_create,
                        object : SelectTextTipPop.OnSeparateItemClickListener {
                            override fun onClick() {
                                resetSelectHelper()
                                listener?.onPauseVoice(itemMsg, position)
                            }

                        })
                    selectTextTipPop?.addItem(
                        R.drawable.icon_chat_play,
                        R.string.play,
                        object : SelectTextTipPop.OnSeparateItemClickListener {
                            override fun onClick() {
                                resetSelectHelper()
                                listener?.onReply(itemMsg, position)
                            }

                        })
                    // The label has the message's model name appended, for example model "x" gives
                    // "模型x".
                    selectTextTipPop?.addItem(
                        R.drawable.icon_chat_switch_model,
                        "模型${itemMsg.model}",
                        object : SelectTextTipPop.OnSeparateItemClickListener {
                            override fun onClick() {
                                resetSelectHelper()
                                listener?.onRegenerate(itemMsg, position)
                            }

                        })
                    selectTextTipPop?.addItem(
                        R.drawable.icon_chat_create_img,
                        "生成图片",
                        object : SelectTextTipPop.OnSeparateItemClickListener {
                            override fun onClick() {
                                resetSelectHelper()
                                listener?.onDelete(itemMsg)
                            }

                        })
                    selectTextTipPop?.addItem(
                        R.drawable.icon_chat_create_mj_img,
                        "生成MJ图片",
                        object : SelectTextTipPop.OnSeparateItemClickListener {
                            override fun onClick() {
                                resetSelectHelper()
                                listener?.onRetryDraw(itemMsg)
                            }

                        })
                    selectTextTipPop?.addItem(
                        R.drawable.icon_chat_create_video,
                        "生成视频",
                        object : SelectTextTipPop.OnSeparateItemClickListener {
                            override fun onClick() {
                                resetSelectHelper()
                                listener?.onShare(itemMsg)
                            }

                        })
                    selectTextTipPop?.addItem(
                        R.drawable.icon_chat_create_music,
                        "生成音乐",
                        object : SelectTextTipPop.OnSeparateItemClickListener {
                            override fun onClick() {
                                resetSelectHelper()
                                listener?.onMore(itemMsg)
                            }

                        })
                }
            }
        }
        // The popup is shown only after every item for this message has been added.
        selectTextTipPop?.show()
    }

        /**
     * 重置选择状态
     */
    private fun resetSelectHelper() {
        // Does nothing if no helper has been built yet, as on the markdown path.
        selectTextHelper?.reset()
    }

    /**
     * 取消操作窗口
     */
    private fun dismissOperateWindow() {
        // Closes the helper's own operate window and leaves the selection in place.
        selectTextHelper?.dismissOperateWindow()
    }

    /**
     * 取消弹框操作选择
     */
    private fun dismissTipPop() {
        // Safe to call before any popup exists, because the field starts as null.
        selectTextTipPop?.dismiss()
    }

    /**
     * 编辑项点击监听器
     */
    class EditItemClickListener(
        private val listener: AIChatAdapter.OnMessageActionListener?,
        private val message: Message,
        private val position: Int
    ) : SelectTextTipPop.OnSeparateItemClickListener {
        /**
         * Passes the message and its adapter position on to onShowThink; with a null listener it
         * does nothing.
         */
        override fun onClick() {
            listener?.onShowThink(message, position)
        }
    }

    /**
     * 生成中或选择模式下的长按监听
     */
    class PendingTaskLongClickListener(private val type: Int) : View.OnLongClickListener {
        /**
         * The two instances hold only their type, so every holder shares them.
         */
        companion object {
            val PENDING_TASK_LISTENER = PendingTaskLongClickListener(0)
            val IGNORE_LISTENER = PendingTaskLongClickListener(1)
        }


        /**
         * Always returns true, so the long press is consumed and nothing else handles it.
         */
        override fun onLongClick(view: View): Boolean {
            when (type) {
                0 -> ToastUtils2.show("有正在生成的任务...")
                1 -> Unit
                else -> throw NullPointerException()
            }
            return true
        }

    }
}
