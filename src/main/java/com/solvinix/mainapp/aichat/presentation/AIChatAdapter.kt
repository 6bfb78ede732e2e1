/*
 * Renders an AI chat conversation in a RecyclerView whose items are either Message objects or
 * ChatCat configuration cards. getItemViewType sorts each item into one of three layouts: sent
 * messages (200), received messages (100) and everything else (1). onCreateViewHolder pairs each
 * type with a holder. onBindViewHolder then fills sent rows inline and hands received rows to
 * showReceiveNorMsgInfo, which draws the drawing, thinking, search, markdown text, action bar and
 * speed-up parts. While a reply is streaming, each bind of the last row records its loading
 * Message in currentLoadingMessage. updateStreamContent and updateSearchState then change that
 * object and refresh the row, so they do nothing until such a bind has happened. The selectMode,
 * compactMode, msgId and publicSwitchChecked setters only store a value, and a bind must follow
 * before they take effect.
 */
package com.solvinix.mainapp.aichat.presentation

import com.qmuiteam.qmui.kotlin.onClick
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import cn.gravity.android.AndroidUiUtils
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.ClipboardUtils
import com.android.base.utils.android.views.ViewUtils
import com.android.base.utils.common.ifNotEmpty
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aichat.data.Message
import com.solvinix.mainapp.aichat.markdown.MarkdownRenderer
import com.solvinix.mainapp.aichat.markdown.MarkdownStreamView
import com.solvinix.mainapp.aichat.widget.AIChatSendFile
import com.solvinix.mainapp.data.model.ChatCat
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.utils.animation.ViewAnimator
import com.solvinix.mainapp.widget.DanMuTextView
import com.solvinix.mainapp.widget.PublicSwitchData
import com.solvinix.mainapp.widget.PublicSwitchView
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import kotlinx.coroutines.CoroutineScope

/**
 * Items are held as Any, but binding only handles two kinds. Anything that is not a ChatCat is
 * cast to Message in onBindViewHolder, so any other item type throws a ClassCastException there.
 */
class AIChatAdapter(host: Context) : BaseListAdapter<Any>(host) {

    /**
     * The adapter's click handlers report to these callbacks. In the code here, onCopy is called
     * directly from copyMessage, and the whole listener is handed to
     * MessageViewHolder.bindMessage.
     */
    interface OnMessageActionListener {
        /** 加速：绘图消息、文字消息 */
        fun onStop(itemMsg: Message)

        /** 复制消息后回调 */
        fun onCopy(itemMsg: Message)

        /** 预览消息里的图片 */
        fun onPlayVoice(itemMsg: Message, pos: Int)

        /** 重新生成（可换模型） */
        fun onPauseVoice(itemMsg: Message, pos: Int)

        /** 切换模型重新生成 */
        fun onRegenerate(itemMsg: Message, pos: Int)

        /** 生成音乐 */
        fun onMore(itemMsg: Message)

        /** 播放 */
        fun onReply(itemMsg: Message, pos: Int)

        /** 生成视频 */
        fun onShare(itemMsg: Message)

        /** 图片生成视频 */
        fun onErrorRetry(itemMsg: Message)

        /** 生成MJ图片 */
        fun onRetryDraw(itemMsg: Message)

        /** 点击空白处 */
        fun onTipClick()

        /** 分享对话 */
        fun onLoadMore()

        /** 生成图片 */
        fun onDelete(itemMsg: Message)

        fun onUpgrade()

        /** 重发失败的消息 */
        fun onFileOpen(itemMsg: Message)

        /** 查看绘图作品 */
        fun onEdit(itemMsg: Message, pos: Int)

        /** 编辑我的消息 */
        fun onShowThink(itemMsg: Message, clickPos: Int)

        /** 多选状态下选中/取消选中 */
        fun onExpandThink(itemMsg: Message)

        /** 配置/猫卡点击 */
        fun onConfigSelect(itemMsg: ChatCat)

        /** 公开开关 */
        fun onSelectAllChanged(isSelected: Boolean)
    }

    /**
     * Each MessageViewHolder receives this value when it is constructed. Holders created before
     * setLifecycleOwner is called keep the value they got at creation.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var coroutineScope: CoroutineScope? = null


    // 事件监听器
    internal var clickListener: OnMessageActionListener? = null

    // 公开开关状态
    internal var publicSwitchChecked: Boolean = false

    // 当前正在流式加载的消息
    private var currentLoadingMessage: Message? = null

    // 选择模式
    internal var selectMode: Boolean = false

    fun setClickListener(listener: OnMessageActionListener) {
        this.clickListener = listener
    }

    fun setCoroutineScope(scope: CoroutineScope) {
        this.coroutineScope = scope
    }

    /**
     * A received message whose msg_id equals this value shows the bottom action bar even when it
     * is not the last item.
     */
    fun setMsgId(msgId: String) {
        this.msgId = msgId
    }


    private var msgId = ""

    fun setLifecycleOwner(owner: LifecycleOwner) {
        this.lifecycleOwner = owner
    }

    /**
     * Only stores the flag. Because getItemViewType depends on it, the host has to refresh the
     * list so that affected rows are rebuilt with the other layout.
     */
    fun setSelectMode(selected: Boolean) {
        selectMode = selected
    }

    fun setPublicSwitchChecked(checked: Boolean) {
        this.publicSwitchChecked = checked
    }

    // 紧凑模式：缩小字号，发送消息不折叠
    private var compactMode: Boolean = false

    /**
     * Read once, when the adapter is constructed. When it is true, the bottom action bar is hidden
     * on every received row, and later changes to storage are not seen.
     */
    private val showAccountLogin: Boolean =
        AppContext.storageContext().stableStorage().getBoolean("show_account_login", false)
    /**
     * Read once at construction from the stored common_config entity. It falls back to false when
     * the entity or its chat block is missing, and in that case the public switch card stays
     * hidden.
     */
    private val showPublicSwitch: Boolean =
        AppContext.storageContext().stableStorage()
            .getEntity<ConfigData>("common_config", ConfigData::class.java)?.chat?.showPublic ?: false

    /**
     * When enabled, text sizes shrink, sent text is never folded, received markdown is drawn into
     * a plain TextView, and the bindMessage calls for sent rows and the final received one are
     * skipped.
     */
    fun setCompactMode(enabled: Boolean) {
        compactMode = enabled
    }

    /**
     * The content argument replaces the field rather than being appended, so the caller passes the
     * full text accumulated so far. For example, contentType "think" with "step 1, step 2"
     * overwrites think_content, and any other type (null included) overwrites content.
     */
    fun updateStreamContent(content: String, contentType: String?) {
        val msg = currentLoadingMessage ?: return
        if (contentType == "think") {
            msg.think_content = content
        } else {
            msg.content = content
        }
        // Clearing s_status lets bindWithPayloads take the incremental path, which requires an
        // empty search status. The waiting and speeding flags are also cleared, so the next full
        // bind hides the wait and speed-up views.
        msg.s_status = ""
        msg.waiting = false
        msg.speeding = false


        // 使用 payload 局部刷新最后一条
        val position = itemCount - 1
        // Refreshes the last adapter position. The row was recorded only when it was last, so this
        // assumes no item has been appended since that bind.
        if (position >= 0) setItemWithPayload(position, msg, PAYLOAD_STREAM_CONTENT)
    }

    /**
     * The status text is stored in content. The search row shows content as its label while
     * s_status is not "SEARCH_FINISH", and the next stream update overwrites it. This goes through
     * a full item update rather than the payload path.
     */
    fun updateSearchState(sStatus: String, statusText: String) {
        val msg = currentLoadingMessage ?: return
        msg.s_status = sStatus
        msg.content = statusText
        updateItem(msg)
    }


    /**
     * For example, a Message from the current user maps to 200 and a reply from the other side
     * maps to 100. A ChatCat, or any non-Message item, maps to 1 and gets the config card layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is Message) {
            if (isSentByMe(item)) 200 else 100  // 发送方/接收方
        } else {
            1  // 默认类型
        }
    }

    /**
     * An empty fuid always counts as received, even in select mode. A fuid matching the logged-in
     * user id, or the literal "is_send_msg", always counts as sent. Any other non-empty fuid
     * counts as sent only while selectMode is on and the fuid is not "aimolica".
     */
    private fun isSentByMe(item: Message): Boolean {
        return item.fuid.isNotEmpty() && (
            item.fuid == AppContext.dataContext().user().user_id  // 自己发的
            || item.fuid == "is_send_msg"
            || (item.fuid != "aimolica" && selectMode))
    }

    /** 增量更新：当 payload 包含 PAYLOAD_STREAM_CONTENT 时仅更新流式文本与思考内容 */
    override fun bindWithPayloads(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A received Message carrying the stream payload gets a light refresh of just its thinking
        // block, loading dots and text, with no full rebind. Every other case ends in a full
        // onBindViewHolder, including an empty payload list, an unknown payload, a sent row or a
        // non-Message item.
        val viewHolder = holder as ContainerViewHolder
        if (payloads.contains(PAYLOAD_STREAM_CONTENT)) {
            val item = getItem(position)
            if (item is Message && !isSentByMe(item)) {
                try {
                    val tvReceiveTextMsg = viewHolder.findViewById<TextView>(R.id.tvReceiveTextMsg)
                    tvReceiveTextMsg.tag = item
                    // Records the streaming message in the same way as the full bind, so
                    // updateStreamContent keeps a reference after rows are recycled.
                    if (item.isLoadingMsg && position == itemCount - 1) currentLoadingMessage =
                        item
                    // The light path covers only text replies with no search status. Drawing rows
                    // and rows showing search progress fall through to showReceiveNorMsgInfo.
                    if (item.inner_content_type != "draw" && item.s_status.isNullOrEmpty()) {
                        if (!item.think_content?.trim().isNullOrEmpty()) {
                            val tvReceiveTextThinkMsg =
                                viewHolder.findViewById<TextView>(R.id.tvReceiveTextThinkMsg)
                            tvReceiveTextThinkMsg.text = item.think_content
                            val tvReceiveTextThinkTitle =
                                viewHolder.findViewById<TextView>(R.id.tvReceiveTextThinkTitle)
                            // The check is the same as length > 1. Content "Hi" gives the finished
                            // title, which includes "用时5秒" when think_time is 5 and omits it when
                            // think_time is 0 or null. Empty or one-character content keeps the
                            // "思考中..." title.
                            if (item.content.isNotEmpty() && item.content.length > 1) {
                                tvReceiveTextThinkTitle.text =
                                    if ((item.think_time ?: 0) > 0) "已深度思考（用时" + item.think_time + "秒）" else "已深度思考"
                            } else {
                                tvReceiveTextThinkTitle.text = "思考中..."
                            }
                            // A null showThink counts as collapsed. The arrow is turned 180
                            // degrees only while the thinking text is expanded.
                            ViewUtils.visibleOrGone(tvReceiveTextThinkMsg, item.showThink ?: false)
                            val ivReceiveTextThinkTitleArrow =
                                viewHolder.findViewById<ImageView>(R.id.ivReceiveTextThinkTitleArrow)
                            ivReceiveTextThinkTitleArrow.setRotation(if (item.showThink == true) 180f else 0f)
                        }
                        ViewUtils.visibleOrGone(
                            viewHolder.findViewById<ConstraintLayout>(R.id.containerReceiveMsgThink),
                            !item.think_content?.trim().isNullOrEmpty()
                        )
                        // The loading-dots container stays visible while the reply text is blank.
                        // Its text label hides once thinking content exists, so the thinking block
                        // takes over as the progress indicator.
                        ViewUtils.visibleOrGone(
                            viewHolder.findViewById<LinearLayout>(R.id.containerLoadingPoint),
                            item.content.trim().isEmpty() && item.inner_content_type != "draw"
                        )
                        ViewUtils.visibleOrGone(
                            viewHolder.findViewById<TextView>(R.id.tvLoadingPoint),
                            item.think_content?.trim().isNullOrEmpty()
                        )
                        // Renders the text through the markdown path. The return skips the full
                        // bind for this payload.
                        bindReceiveText(viewHolder, item)
                        return
                    }
                    // 绘图或搜索状态的消息走完整绑定
                    showReceiveNorMsgInfo(viewHolder, item, position)
                    return
                } catch (e: Exception) {
                    Logger.log("error: $e")
                    return
                }
            }
        }
        onBindViewHolder(viewHolder, position)
    }

    /**
     * Routes each position by item type. ChatCat cards and sent messages are filled here, and
     * received messages go to showReceiveNorMsgInfo. Every view's visibility is set on each call
     * because holders are reused for different messages.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContainerViewHolder

        if (getItem(position) == null) return
        // Stores the adapter position on the row view, and this is refreshed on every full bind.
        viewHolder.itemView.tag = position
        val isCat = getItem(position) is ChatCat
        if (isCat) {
            val cat = getItem(position) as ChatCat
            ImageLoader2.instance().display(viewHolder.findViewById<ImageView>(R.id.ivConfigIcon), cat.thumb_url)
            val tvConfigTitle = viewHolder.findViewById<TextView>(R.id.tvConfigTitle)
            tvConfigTitle.text = cat.name
            val tvConfigContent = viewHolder.findViewById<TextView>(R.id.tvConfigContent)
            tvConfigContent.text = cat.prompt
            val containerConfigMsg = viewHolder.findViewById<ConstraintLayout>(R.id.containerConfigMsg)
            // The card click is wrapped in a ConfigMsgClickAction built with this adapter and the
            // ChatCat.
            ViewUtils.onClick(containerConfigMsg, ConfigMsgClickAction(this, cat))
        } else {
            val message = getItem(position) as Message
            if (isSentByMe(message)) {  // is send msg
                // Compact mode caps sent bubbles at 230dp wide and sets the text to 12 at dip
                // scale. These values are only applied here and are not undone in the non-compact
                // branch.
                if (compactMode) {
                    viewHolder.findViewById<TextView>(R.id.tvSendTextMsg).setMaxWidth(AndroidUiUtils.dp2px(230))
                    viewHolder.findViewById<TextView>(R.id.tvSendTextMsg).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                }
                val tvSendTextMsg = viewHolder.findViewById<TextView>(R.id.tvSendTextMsg)
                tvSendTextMsg.text = message.content
                ViewUtils.visibleOrGone(viewHolder.findViewById<TextView>(R.id.tvSendTextMsg), message.content.length > 0)
                // 发送消息过长时折叠展示
                val sendContainer = viewHolder.findViewById<FrameLayout>(R.id.flSendMsgContainer)
                // Clips the container's children to its outline, so the text and the overlaid
                // expand bar follow the container's background shape.
                sendContainer.clipToOutline = true
                if (compactMode) {
                    // 紧凑模式下不折叠
                    ViewUtils.gone(viewHolder.findViewById<LinearLayout>(R.id.llSendExpandBar))
                    // No height cap, so long sent text shows in full.
                    viewHolder.findViewById<TextView>(R.id.tvSendTextMsg).maxHeight = Int.MAX_VALUE
                } else {
                    // Resets the container to collapsed on every bind, so a recycled holder does
                    // not carry over the expanded state of another message. expandSendBar reads
                    // this tag.
                    sendContainer.setTag(R.id.tag_send_msg_expanded, false)
                    val llSendExpandBar = viewHolder.findViewById<LinearLayout>(R.id.llSendExpandBar)
                    llSendExpandBar.setOnClickListener(ExpandToggleClickListener(sendContainer, this, viewHolder))
                    // Runs after layout because expandSendBar needs the TextView's real width and
                    // does nothing while the width is 0.
                    sendContainer.post { expandSendBar(viewHolder) }
                }
                val aiSendFile = viewHolder.findViewById<AIChatSendFile>(R.id.aiSendFile)
                // Hidden first, then shown only when content_type is non-empty and urls is
                // non-null and non-empty. This keeps a recycled row from showing another message's
                // files.
                ViewUtils.gone(aiSendFile)
                if (message.content_type != null && message.content_type!!
                        .isNotEmpty() && message.urls != null
                ) message.urls!!.ifNotEmpty {
                    ViewUtils.visible(aiSendFile)
                    FileListCallback(this, viewHolder, message).invoke(it)
                }
                val ivSendError = viewHolder.findViewById<ImageView>(R.id.ivSendError)
                // The error icon's click is handled by a SendClickListener that holds the message,
                // the holder and the position.
                ViewUtils.onClick(ivSendError, SendClickListener(this, message, viewHolder, position))
                // Skipped in compact mode. In select mode the holder is bound read-only.
                if (viewHolder is MessageViewHolder && !compactMode) viewHolder.bindMessage(
                    true, message, clickListener, position, isReadOnly = this.selectMode
                )
                val cbSelect = viewHolder.findViewById<CheckBox>(R.id.cbSendSelect)
                // The checkbox stays hidden for a loading message even in select state. The hot
                // area below follows only isSelectState, so it can stay tappable while the box is
                // hidden.
                ViewUtils.visibleOrGone(
                    cbSelect,
                    message.isSelectState && !message.isLoadingMsg
                )
                cbSelect.setChecked(message.isSelected)
                val viewSelectHotArea = viewHolder.findViewById<View>(R.id.viewSendSelectHotArea)
                ViewUtils.visibleOrGone(viewSelectHotArea, message.isSelectState)
                ViewUtils.onClick(viewSelectHotArea, sendSelectClick(viewHolder, message))
            } else showReceiveNorMsgInfo(viewHolder, message, position)
        }

        // Set after both branches, so ChatCat cards and every message row get the same row-level
        // click action.
        ViewUtils.onClick(viewHolder.itemView, ShowMsgInfoClickAction(this))
    }


    /**
     * Each holder creation re-reads common_config and refreshes assistantTip, drawWaitTips and
     * drawErrorTip. If the entity is missing, the values from an earlier read stay, or the empty
     * defaults if there was none. Binding always follows creation, so rows see the latest values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val configData: ConfigData? = AppContext.storageContext().stableStorage()
            .getEntity<ConfigData>("common_config", ConfigData::class.java)
        if (configData != null) {
            this.assistantTip = configData.modelShowTip.assistant
            this.drawWaitTips = configData.chat.draw_wait_tip
            this.drawErrorTip = configData.chat.draw_error_tip
        }
        val holder: ContainerViewHolder
        when (viewType) {
            100 -> { // 接收消息类型
                val receiveView = LayoutInflater.from(context).inflate(R.layout.adapter_ai_chat_recive, parent, false)
                // Both message layouts use MessageViewHolder. Only the config layout uses a plain
                // ContainerViewHolder, which is why the bindMessage calls are guarded by type
                // checks.
                holder = MessageViewHolder(receiveView, lifecycleOwner)
            }
            200 -> { // 发送消息类型
                val sendView = LayoutInflater.from(context).inflate(R.layout.adapter_ai_chat_send, parent, false)
                holder = MessageViewHolder(sendView, lifecycleOwner)
            }
            else -> { // 默认类型：配置消息
                val itemView = LayoutInflater.from(context).inflate(R.layout.adapter_ai_chat_config, parent, false)
                holder = ContainerViewHolder(itemView)
            }
        }

        return holder
    }

    internal fun copyMessage(message: Message) {
        // Copies the raw content string, including any markdown syntax, not the rendered text.
        ClipboardUtils.copyText(message.content)
        ToastUtils2.show("复制成功")
        clickListener?.onCopy(message)
    }

    // 根据发送文本的实际高度决定是否显示展开/收起条
    internal fun expandSendBar(viewHolder: ContainerViewHolder) {
        // Decides whether a sent bubble needs the fold bar. The text is measured at its real width
        // with unlimited height and compared with 260dp. For example, at density 2 the limit is
        // 520px: text measuring 700px shows the bar and is capped at 520px when collapsed, while
        // text measuring 400px hides the bar.
        val tv = viewHolder.findViewById<TextView>(R.id.tvSendTextMsg)
        val bar = viewHolder.findViewById<LinearLayout>(R.id.llSendExpandBar)
        val collapsedMaxHeight = AndroidUiUtils.dp2px(260)
        // Removes the cap before measuring. The TextView's max height would otherwise limit
        // measuredHeight, and text that was already folded would look short enough to need no bar.
        tv.maxHeight = Int.MAX_VALUE
        val width = tv.width
        if (width > 0) {
            tv.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            if (tv.measuredHeight > collapsedMaxHeight) {
                ViewUtils.visible(bar)
                val layoutParams = bar.layoutParams
                // Makes the bar exactly as wide as the text, so the overlay covers the bubble's
                // full width.
                if (width > 0 && layoutParams.width != width) {
                    layoutParams.width = width
                    bar.layoutParams = layoutParams
                }
                // The expanded state is read from the container tag, which onBindViewHolder resets
                // to false on every bind.
                val expanded = viewHolder.findViewById<FrameLayout>(R.id.flSendMsgContainer)
                    .getTag(R.id.tag_send_msg_expanded) == true
                val barHeight = AndroidUiUtils.dp2px(35)
                val verticalPadding = AndroidUiUtils.dp2px(10)
                val horizontalPadding = AndroidUiUtils.dp2px(10)
                // When expanded, the bottom padding grows by the 35dp bar height so the bar does
                // not cover the last lines. When collapsed, the padding is uniform 10dp and the
                // height is capped.
                if (expanded) {
                    tv.maxHeight = Int.MAX_VALUE
                    tv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, barHeight + verticalPadding)
                    viewHolder.findViewById<TextView>(R.id.tvSendExpandLabel).text = "收起"
                    viewHolder.findViewById<ImageView>(R.id.ivSendExpandArrow).rotation = 180f
                } else {
                    tv.maxHeight = collapsedMaxHeight
                    tv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    viewHolder.findViewById<TextView>(R.id.tvSendExpandLabel).text = "展开"
                    viewHolder.findViewById<ImageView>(R.id.ivSendExpandArrow).rotation = 0f
                }
            } else {
                // Short text needs no bar. Padding and height are reset, so a holder that
                // previously showed a long folded message does not keep its cap or extra padding.
                ViewUtils.gone(bar)
                val verticalPadding = AndroidUiUtils.dp2px(10)
                val horizontalPadding = AndroidUiUtils.dp2px(10)
                tv.maxHeight = Int.MAX_VALUE
                tv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            }
        }
    }

    // 紧凑模式用 TextView 渲染 Markdown，否则用流式 Markdown 控件
    private fun bindReceiveText(viewHolder: ContainerViewHolder, message: Message) {
        // The text view stays hidden for blank content and for the exact upgrade-prompt string,
        // which showReceiveNorMsgInfo draws in tvReceiveTextMsg2 instead.
        val showText = message.content.trim().isNotEmpty() && message.content != "升级会员，点击解锁无限使用次数。"
        // Compact mode resets and hides the streaming view and renders the markdown into
        // tvReceiveTextMsg. Without the reset, a recycled holder could keep stale streamed
        // content.
        if (compactMode) {
            viewHolder.findViewById<MarkdownStreamView>(R.id.streamMarkdownView).reset()
            ViewUtils.gone(viewHolder.findViewById<MarkdownStreamView>(R.id.streamMarkdownView))
            ViewUtils.visibleOrGone(viewHolder.findViewById<TextView>(R.id.tvReceiveTextMsg), showText)
            if (MarkdownRenderer.instance == null) {
                synchronized(MarkdownRenderer::class.java) {
                    MarkdownRenderer.instance = MarkdownRenderer
                }
            }
            val renderer = MarkdownRenderer.instance!!
            renderer.render(viewHolder.findViewById<TextView>(R.id.tvReceiveTextMsg), message.content, context)
            return
        }
        ViewUtils.gone(viewHolder.findViewById<TextView>(R.id.tvReceiveTextMsg))
        val streamMarkdownView = viewHolder.findViewById<MarkdownStreamView>(R.id.streamMarkdownView)
        ViewUtils.visibleOrGone(streamMarkdownView, showText)
        // A loading message is pushed as partial content so the view can keep taking more text. A
        // finished message is pushed once as final content.
        if (message.isLoadingMsg) {
            val think = message.think_content?.trim() ?: ""
            // Leading whitespace is dropped only when there is no thinking text. For example,
            // "\n\nHello" becomes "Hello" when think_content is blank, and is passed unchanged
            // when thinking text is present.
            val text = if (think.isEmpty()) message.content.trimStart() else message.content
            viewHolder.findViewById<MarkdownStreamView>(R.id.streamMarkdownView).setPartialContent(text)
        } else {
            viewHolder.findViewById<MarkdownStreamView>(R.id.streamMarkdownView).setFinalContent(message.content)
        }
    }

    /**
     * Filled from config in onCreateViewHolder and shown in tvAITips on every received row.
     */
    private var assistantTip = ""
    /**
     * An empty list disables the rotating wait tips in showDanMuTips.
     */
    private var drawWaitTips = emptyList<String>()
    /**
     * When this is empty, ifEmpty substitutes the built-in failure text at both places the drawing
     * failure is shown.
     */
    private var drawErrorTip = ""

    /**
     * Performs the full bind of a received row in a fixed order. It covers compact text sizes, the
     * drawing block, the wait tips and the thinking block. It then handles search progress or the
     * text and loading dots, followed by the tips line, action bar and public switch. The
     * resume-audio label, holder binding, selection controls and speed-up controls come last. The
     * whole sequence runs inside one try block.
     */
    private fun showReceiveNorMsgInfo(viewHolder: ContainerViewHolder, message: Message, position: Int) {
        try {
            if (compactMode) {
                viewHolder.findViewById<TextView>(R.id.tvReceiveTextThinkTitle).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                viewHolder.findViewById<TextView>(R.id.tvReceiveTextThinkMsg).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                viewHolder.findViewById<TextView>(R.id.tvReceiveTextMsg).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
            viewHolder.findViewById<TextView>(R.id.tvAITips).text = assistantTip
            val tvReceiveTextMsg = viewHolder.findViewById<TextView>(R.id.tvReceiveTextMsg)
            tvReceiveTextMsg.tag = message
            // Same recording rule as the light refresh path. Only the last row, while it is
            // loading, becomes the target of stream updates.
            if (message.isLoadingMsg && position == itemCount - 1) currentLoadingMessage =
                message

            // Every drawing sub-view is hidden first, so each status below turns on only its own
            // views and a recycled row shows nothing from an earlier state.
            if (message.inner_content_type == "draw") {
                ViewUtils.gone(
                    viewHolder.findViewById<QMUIConstraintLayout>(R.id.ivReceiveTextDrawLoadingState)
                )
                ViewUtils.gone(viewHolder.findViewById<ShapeableImageView>(R.id.ivAIChatReceiveDraw))
                ViewUtils.gone(viewHolder.findViewById<TextView>(R.id.tvReceiveTextDrawFailState))
                ViewUtils.gone(viewHolder.findViewById<TextView>(R.id.ivAIChatReceiveDrawCreateVideo))
                ViewUtils.gone(viewHolder.findViewById<ImageView>(R.id.ivReceiveTextDrawingLoadingPoint))
                ViewUtils.gone(viewHolder.findViewById<ImageView>(R.id.ivReceiveTextDrawingLoading))

                // "failure" shows the failure text. "complete" shows the image only when thumb_url
                // starts with "http" and falls back to the failure text otherwise. Any other
                // status, null included, shows the two loading animations.
                when (message.status) {
                    "failure" -> {
                        viewHolder.findViewById<TextView>(R.id.tvReceiveTextDrawFailState).text =
                            drawErrorTip.ifEmpty { "图片生成失败，请稍后重试" }
                        ViewUtils.visible(viewHolder.findViewById<TextView>(R.id.tvReceiveTextDrawFailState))
                    }

                    "complete" -> {
                        if (!message.draw_content?.thumb_url.isNullOrEmpty() &&
                            message.draw_content?.thumb_url?.startsWith("http") == true
                        ) {
                            ImageLoader2.instance().display(
                                viewHolder.findViewById<ShapeableImageView>(R.id.ivAIChatReceiveDraw),
                                message.draw_content?.thumb_url
                            )
                            // The image and the create-video button each get their own listener
                            // object, built with the same message, position and holder.
                            ViewUtils.onClick(
                                viewHolder.findViewById<ShapeableImageView>(R.id.ivAIChatReceiveDraw)
                            , EditClickListener(viewHolder, this, message, position, viewHolder))
                            ViewUtils.onClick(
                                viewHolder.findViewById<TextView>(R.id.ivAIChatReceiveDrawCreateVideo)
                            , ErrorRetryClickListener(viewHolder, this, message, position, viewHolder))
                            ViewUtils.visible(
                                viewHolder.findViewById<ShapeableImageView>(R.id.ivAIChatReceiveDraw)
                            )
                            ViewUtils.visible(
                                viewHolder.findViewById<TextView>(R.id.ivAIChatReceiveDrawCreateVideo)
                            )
                        } else {
                            viewHolder.findViewById<TextView>(R.id.tvReceiveTextDrawFailState).text =
                                drawErrorTip.ifEmpty { "图片生成失败，请稍后重试" }
                            ViewUtils.visible(viewHolder.findViewById<TextView>(R.id.tvReceiveTextDrawFailState))
                        }
                    }

                    else -> {
                        //绘图中
                        AndroidUiUtils.glideWith(context).asGif().load(R.drawable.gif_ai_draw_loading_bg)
                            .into(viewHolder.findViewById<ImageView>(R.id.ivReceiveTextDrawingLoading))
                        AndroidUiUtils.glideWith(context).asGif().load(R.drawable.gif_ai_draw_loading)
                            .into(viewHolder.findViewById<ImageView>(R.id.ivReceiveTextDrawingLoadingPoint))
                        ViewUtils.visible(
                            viewHolder.findViewById<QMUIConstraintLayout>(
                                R.id.ivReceiveTextDrawLoadingState
                            )
                        )
                        ViewUtils.visible(viewHolder.findViewById<ImageView>(R.id.ivReceiveTextDrawingLoadingPoint))
                        ViewUtils.visible(viewHolder.findViewById<ImageView>(R.id.ivReceiveTextDrawingLoading))
                    }
                }

                // The drawing container is shown for every drawing message whatever its status.
                // Text replies hide it.
                ViewUtils.visible(viewHolder.findViewById<LinearLayout>(R.id.containerReceiveTextDraw))
            } else {
                ViewUtils.gone(viewHolder.findViewById<LinearLayout>(R.id.containerReceiveTextDraw))
            }

            // Called for every received row, so the wait tips are hidden again when a recycled
            // holder is bound to a message that does not qualify.
            showDanMuTips(viewHolder, message)

            // The thinking block is filled only when think_content is non-blank, and the title
            // uses the same length-based rule as the light refresh path.
            if (!message.think_content?.trim().isNullOrEmpty()) {
                viewHolder.findViewById<TextView>(R.id.tvReceiveTextThinkMsg).text =
                    message.think_content
                if (message.content.isNotEmpty() && message.content.length > 1) {
                    viewHolder.findViewById<TextView>(R.id.tvReceiveTextThinkTitle).text =
                        if ((message.think_time ?: 0) > 0) "已深度思考（用时" + message.think_time + "秒）" else "已深度思考"
                } else {
                    viewHolder.findViewById<TextView>(R.id.tvReceiveTextThinkTitle).text = "思考中..."
                }
                ViewUtils.onClick(
                    viewHolder.findViewById<LinearLayout>(R.id.containerReceiveTextThinkTitle)
                , ShowThinkToggleListener(viewHolder, this, message, position, viewHolder))
                // Expansion follows showThink, which the title's toggle listener is given through
                // the message object.
                ViewUtils.visibleOrGone(
                    viewHolder.findViewById<TextView>(R.id.tvReceiveTextThinkMsg),
                    message.showThink ?: false
                )
                val ivReceiveTextThinkTitleArrow =
                    viewHolder.findViewById<ImageView>(R.id.ivReceiveTextThinkTitleArrow)
                ivReceiveTextThinkTitleArrow.setRotation(if (message.showThink == true) 180f else 0f)
                if (viewHolder is MessageViewHolder) {
                    viewHolder.bindMessage(
                        false, message, clickListener, position, true, this.selectMode
                    )
                }
            }

            // The outer thinking container is hidden whenever think_content is null or blank,
            // whether or not the block above was filled.
            ViewUtils.visibleOrGone(
                viewHolder.findViewById<ConstraintLayout>(R.id.containerReceiveMsgThink),
                !message.think_content?.trim().isNullOrEmpty()
            )

            // Hidden first, then shown again only when s_status is non-empty.
            ViewUtils.gone(viewHolder.findViewById<ConstraintLayout>(R.id.llSearching))
            if (!message.s_status.isNullOrEmpty()) {
                ViewUtils.visible(viewHolder.findViewById<ConstraintLayout>(R.id.llSearching))
                // Any status other than "SEARCH_FINISH" counts as in progress, with content shown
                // as the status label plus the searching animation. The finished status shows
                // fixed text and the completion icon instead.
                if ("SEARCH_FINISH" != message.s_status) {
                    viewHolder.findViewById<TextView>(R.id.tvSearchState).text =
                        message.content
                    AndroidUiUtils.glideWith(context).asGif().load(R.drawable.ic_searching)
                        .into(viewHolder.findViewById<ImageView>(R.id.ivSearchState))
                    ViewAnimator.animateLoading(viewHolder.findViewById<TextView>(R.id.tvSearchState))
                } else {
                    // The label is fixed here, so content no longer appears in the search row once
                    // searching finishes.
                    viewHolder.findViewById<TextView>(R.id.tvSearchState).text = "搜索完成"
                    viewHolder.findViewById<ImageView>(R.id.ivSearchState)
                        .setImageResource(R.drawable.ic_searcing_complete)
                    ViewAnimator.animateFinish(viewHolder.findViewById<ImageView>(R.id.ivSearchState))
                }
                // 搜索阶段不显示三个点动画
                ViewUtils.gone(viewHolder.findViewById<LinearLayout>(R.id.containerLoadingPoint))
            } else {
                ViewUtils.gone(viewHolder.findViewById<ConstraintLayout>(R.id.llSearching))
                // 内容为空且非绘图消息时显示加载动画
                ViewUtils.visibleOrGone(
                    viewHolder.findViewById<LinearLayout>(R.id.containerLoadingPoint),
                    message.content.trim().isEmpty() && message.inner_content_type != "draw"
                )
                // The dots' text label gives way to the thinking block once thinking text exists,
                // the same rule as in the light refresh path.
                ViewUtils.visibleOrGone(
                    viewHolder.findViewById<TextView>(R.id.tvLoadingPoint),
                    message.think_content?.trim().isNullOrEmpty()
                )
                // The loading animation is loaded on every bind, even when the dots container
                // above is hidden.
                AndroidUiUtils.glideWith(context).asGif().load(R.drawable.gif_ai_chat_loading)
                    .into(viewHolder.findViewById<ImageView>(R.id.ivLoadingPoint))

                // tvReceiveTextMsg2 用于升级会员提示
                if (message.inner_content_type == "draw") {
                    // Drawing messages hide both text views and reset the streaming view, so
                    // markdown from a previously bound message cannot stay visible.
                    ViewUtils.gone(viewHolder.findViewById<TextView>(R.id.tvReceiveTextMsg))
                    ViewUtils.gone(viewHolder.findViewById<TextView>(R.id.tvReceiveTextMsg2))
                    viewHolder.findViewById<MarkdownStreamView>(R.id.streamMarkdownView).reset()
                    ViewUtils.gone(viewHolder.findViewById<MarkdownStreamView>(R.id.streamMarkdownView))
                } else {
                    bindReceiveText(viewHolder, message)
                    // An exact match on the prompt string switches to a second TextView. There,
                    // only the middle phrase is clickable, through an UnderlineClickSpan built
                    // with this adapter.
                    if (message.content == "升级会员，点击解锁无限使用次数。") {
                        val tv2 = viewHolder.findViewById<TextView>(R.id.tvReceiveTextMsg2)
                        ViewUtils.visible(tv2)
                        tv2.text = SpanUtils()
                            .append("升级会员，")
                            .append("点击解锁")
                            .setClickSpan(UnderlineClickSpan(this))
                            .append("无限使用次数。")
                            .create()
                        // A link movement method is needed for the ClickableSpan to receive taps.
                        tv2.movementMethod = LinkMovementMethod.getInstance()
                        // Returning true consumes long presses on the prompt, so a long press
                        // triggers nothing further.
                        tv2.setOnLongClickListener { true }
                    } else {
                        ViewUtils.gone(viewHolder.findViewById<TextView>(R.id.tvReceiveTextMsg2))
                    }
                }
            }

            // For a drawing the tips show only once a valid http thumbnail exists. For a text
            // reply they show as soon as it stops loading.
            val showTips = if (message.inner_content_type == "draw") {
                !message.draw_content?.thumb_url.isNullOrEmpty() &&
                    message.draw_content?.thumb_url?.startsWith("http") == true
            } else {
                !message.isLoadingMsg
            }
            ViewUtils.visibleOrGone(viewHolder.findViewById<TextView>(R.id.tvAITips), showTips)

            // 底部操作条：当前消息或列表最后一条，且非选择态
            val showBottomOP = !message.isLoadingMsg && message.inner_content_type != "draw" && message
                .content != "升级会员，点击解锁无限使用次数。" && !showAccountLogin && (message.msg_id == msgId || itemCount - 1 == position) && !selectMode
            // The bar needs every condition to hold. The message must not be loading, must not be
            // a drawing and must not be the upgrade prompt. showAccountLogin and selectMode must
            // both be off. The message must also be the last item or have a msg_id equal to msgId.
            // For example, a finished reply at position 4 of 5 shows the bar only through the
            // msgId match.
            ViewUtils.visibleOrGone(
                viewHolder.findViewById<ConstraintLayout>(R.id.containerReceiveMsgBottomOP),
                showBottomOP
            )
            ViewUtils.onClick(
                viewHolder.findViewById<ImageView>(R.id.ivReceiveMsgBottomOPCopy)
            ) { copyMessage(message) }
            // Re-create, share and more each get a separate listener object built with the same
            // message, position and holder.
            ViewUtils.onClick(
                viewHolder.findViewById<ImageView>(R.id.ivReceiveMsgBottomOPReCreate)
            , PauseVoiceClickListener(viewHolder, this, message, position, viewHolder))
            ViewUtils.onClick(
                viewHolder.findViewById<ImageView>(R.id.ivReceiveMsgBottomOPShare)
            , LoadMoreClickListener(viewHolder, this, message, position, viewHolder))
            ViewUtils.onClick(
                viewHolder.findViewById<ImageView>(R.id.ivReceiveMsgBottomOPMore)
            , ShowTipPopListener(viewHolder, this, message, position, viewHolder))
            // Shown only when the stored config allowed it at construction. The switch state comes
            // from publicSwitchChecked as it is at bind time.
            if (showPublicSwitch) {
                viewHolder.findViewById<PublicSwitchView>(R.id.cardReceiveMsgPublicSwitch).apply {
                    setClickListener(ConfirmCallback(viewHolder, this@AIChatAdapter, message, position, viewHolder))
                    showView(PublicSwitchData(publicSwitchChecked))
                }
                ViewUtils.visible(viewHolder.findViewById<PublicSwitchView>(R.id.cardReceiveMsgPublicSwitch))
            } else {
                ViewUtils.gone(viewHolder.findViewById<PublicSwitchView>(R.id.cardReceiveMsgPublicSwitch))
            }

            // tvResumeAudio
            val tvResumeAudio = viewHolder.findViewById<TextView>(R.id.tvResumeAudio)
            ViewUtils.visibleOrGone(tvResumeAudio, message.isPauseVoice)

            message.audio?.res_url?.length
            // Skipped in compact mode. A row with thinking text was already bound once above with
            // different arguments, and this second call comes later.
            if (viewHolder is MessageViewHolder && !compactMode) {
                viewHolder.bindMessage(
                    false,
                    message,
                    clickListener,
                    position,
                    isReadOnly = selectMode
                )
            }
            // 复选框：选择状态且非加载中时显示
            val cbSelect = viewHolder.findViewById<CheckBox>(R.id.cbReceiveSelect)
            // Same rule as sent rows: in select state the checkbox hides while the message loads,
            // but the hot area stays visible.
            val selectStateVisible = message.isSelectState && !message.isLoadingMsg
            ViewUtils.visibleOrGone(cbSelect, selectStateVisible)
            cbSelect.setChecked(message.isSelected)

            val viewSelectHotArea = viewHolder.findViewById<View>(R.id.viewReceiveSelectHotArea)
            ViewUtils.visibleOrGone(viewSelectHotArea, message.isSelectState)
            ViewUtils.onClick(viewSelectHotArea, SelectClickListener(viewHolder, this, message, position, viewHolder))

            // Drawing rows in the "wait" status show the waiting note, the speed-up button and its
            // tip together. The speeding label shows only while the status is "processing" and
            // speed is true.
            if (message.inner_content_type == "draw") {
                ViewUtils.visibleOrGone(
                    viewHolder.findViewById<TextView>(R.id.tvDrawWaiting),
                    message.status == "wait"
                )
                ViewUtils.visibleOrGone(
                    viewHolder.findViewById<TextView>(R.id.tvDrawSpeed),
                    message.status == "wait"
                )
                ViewUtils.visibleOrGone(
                    viewHolder.findViewById<TextView>(R.id.tvDrawSpeedTip),
                    message.status == "wait"
                )
                ViewUtils.onClick(
                    viewHolder.findViewById<TextView>(R.id.tvDrawSpeed)
                , StopActionListener(viewHolder, this, message, position, viewHolder))
                ViewUtils.visibleOrGone(
                    viewHolder.findViewById<TextView>(R.id.tvDrawSpeeding),
                    message.status == "processing" && message.speed == true
                )
            } else {
                // 等待且允许加速时显示加速入口
                ViewUtils.visibleOrGone(
                    viewHolder.findViewById<TextView>(R.id.tvWaiting),
                    message.waiting == true && message.showSpeed == true
                )
                // Text replies show the same three controls only when both waiting and showSpeed
                // are true. The light refresh path never touches these views, so they change only
                // on a full bind.
                ViewUtils.visibleOrGone(
                    viewHolder.findViewById<TextView>(R.id.tvSpeedTip),
                    message.waiting == true && message.showSpeed == true
                )
                ViewUtils.visibleOrGone(
                    viewHolder.findViewById<TextView>(R.id.tvSpeed),
                    message.waiting == true && message.showSpeed == true
                )
                ViewUtils.onClick(
                    viewHolder.findViewById<TextView>(R.id.tvSpeed)
                , SpeedStopActionListener(viewHolder, this, message, position, viewHolder))
                ViewUtils.visibleOrGone(viewHolder.findViewById<TextView>(R.id.tvSpeeding), message.speeding == true)
            }
        } catch (e: Exception) {
            // Any failure ends the bind early and is logged, which leaves the remaining views in
            // the state of the holder's previous binding.
            Logger.log("error: $e")
        }
    }

    // 绘图进行中时轮播等待提示
    private fun showDanMuTips(viewHolder: ContainerViewHolder, message: Message) {
        try {
            // Tips rotate only for a drawing that has no thumbnail yet, has config tips and is in
            // none of the "complete", "failure" or "wait" states, with speed not true. For
            // example, status "processing" with no thumbnail qualifies.
            if (message.inner_content_type == "draw" &&
                message.draw_content?.thumb_url.isNullOrEmpty() &&
                drawWaitTips.isNotEmpty() &&
                message.status != "complete" &&
                message.status != "failure" &&
                message.status != "wait" &&
                message.speed != true
            ) {
                ViewUtils.visible(viewHolder.findViewById<ViewFlipper>(R.id.danMuTipViewAIChatReceive))
                // The flipper is filled only while it has no children. Rebinding the same holder
                // therefore neither duplicates tips nor restarts the rotation. Changes to
                // drawWaitTips made after the first fill are not picked up.
                if (viewHolder.findViewById<ViewFlipper>(R.id.danMuTipViewAIChatReceive).childCount == 0) {
                    viewHolder.findViewById<ViewFlipper>(R.id.danMuTipViewAIChatReceive).removeAllViews()
                    for (str in drawWaitTips) {
                        val danMuTextView = DanMuTextView(context)
                        danMuTextView.setDanMuText(str)
                        viewHolder.findViewById<ViewFlipper>(R.id.danMuTipViewAIChatReceive)
                            .addView(danMuTextView)
                    }
                    viewHolder.findViewById<ViewFlipper>(R.id.danMuTipViewAIChatReceive).startFlipping()
                }
                // Returns early so the hide call below runs only for rows that do not qualify.
                return
            }
            ViewUtils.gone(viewHolder.findViewById<ViewFlipper>(R.id.danMuTipViewAIChatReceive))
        } catch (e: Exception) {
            Logger.log("error: $e")
        }
    }

    companion object {
        /**
         * Compared with contains in bindWithPayloads, so it must be the same value that
         * updateStreamContent passes to setItemWithPayload.
         */
        private const val PAYLOAD_STREAM_CONTENT = "payload_stream_content"
    }
}
