/*
 * Renders a drawing chat as RecyclerView rows. User messages show the current user's avatar, their
 * text and any sent images. Replies show a status line, loading animations, a result image sized
 * to the screen, action buttons, a public switch, a tip line and a speed prompt. getItemViewType
 * picks the layout, and onCreateViewHolder inflates it and refreshes tipText from stored config,
 * which onBindViewHolder then shows on finished replies. Row events go to clickListener, so taps
 * do nothing until setClickListener has been called.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import cn.gravity.android.AndroidUiUtils
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.DisplayConfig
import com.android.base.imageloader.ImageLoaderFactory
import com.android.base.imageloader.ImageResource
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.aidraw.card.AIDrawSendImg
import com.solvinix.mainapp.aidraw.card.btn.AIDrawOperateBntArea
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.widget.DanMuTextView
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject

/**
 * The host only supplies a context through requireContext, so the fragment must already be
 * attached when the adapter is built, or construction throws.
 */
class AIDrawAdapter @Inject constructor(host: Fragment) :
    BaseListAdapter<Any>(host.requireContext()) {
    /**
     * Null until setClickListener runs. Every forwarding call here goes through ?. so events
     * raised without a listener are dropped.
     */
    internal var clickListener: DrawActionListener? = null
    /**
     * Empty until onCreateViewHolder finds the common config. It is then copied into tvAITips on
     * every finished reply.
     */
    private var tipText = ""
    /**
     * Read once when the adapter is built, so a later config change only takes effect in a new
     * adapter. A missing config, a null draw section or a showPublic other than true all give
     * false, which keeps the public switch hidden.
     */
    private val publicEnabled: Boolean = AppContext.storageManager().stableStorage().find<ConfigData>(
        "common_config", ConfigDataToken().type
    )?.draw?.showPublic == true

    /**
     * Events raised by the rows. Buttons, the public switch and the tip icon are wired through
     * helper objects that receive this adapter, the row position and the message.
     */
    interface DrawActionListener {
        fun onRefresh()
        fun onButtonClick(buttonData: ButtonData, index: Int, message: DrawMessage, view : View)
        fun onImageClick(message: DrawMessage)
        fun onPublicChanged(isPublic: Boolean, message: DrawMessage)
        fun onSpeedClick(message: DrawMessage)
        fun onTipClick(tip: String)
    }

    fun setClickListener(onClick: DrawActionListener) {
        clickListener = onClick
    }

    /**
     * Loads the animated loading resource through Glide as a GIF. onBindViewHolder calls it on
     * every reply bind that is not ImgToText, including binds where the loading containers end up
     * hidden.
     */
    private fun showGifLoading(imageView: ImageView) {
        AndroidUiUtils.glideWith(context).asGif()
            .load(R.drawable.gif_ai_draw_loading)
            .into(imageView)
    }

    /**
     * The same as showGifLoading, but with the background animation.
     */
    private fun showGifLoadingBg(imageView: ImageView) {
        AndroidUiUtils.glideWith(context).asGif()
            .load(R.drawable.gif_ai_draw_loading_bg)
            .into(imageView)
    }

    /**
     * Returns 1 for an item that is not a DrawMessage, 200 for a user message and 100 for any
     * other DrawMessage. For example, a reply whose is_user_message is false gets 100 and the
     * receive layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) !is DrawMessage) 1 else if ((getItem(position) as DrawMessage).is_user_message) 200 else 100
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Stores the position on the row, and again on the public switch container further down,
        // so both can later be matched to an item index.
        val containerViewHolder = holder as ContainerViewHolder
        containerViewHolder.itemView.tag = position
        val drawMessage = getItem(position) as DrawMessage
        if (drawMessage.is_user_message) {
            // The avatar comes from the logged-in user's hurl, not from the message, so every sent
            // row shows the same picture.
            ImageLoaderFactory.getImageLoader()
                .displayWithConfig(
                    containerViewHolder.findCachedViewById(R.id.ivHeadSend) as CircleImageView,
                    AppContext.appDataSource().user().hurl,
                    AndroidUiUtils.avatarOptions()
                )
            val text = containerViewHolder.findCachedViewById(R.id.tvSendDrawMsgText) as TextView
            val content = drawMessage.content
            text.text = content?.text ?: ""
            // A null content or an empty text hides the bubble text instead of leaving an empty
            // view.
            ViewUtils.visibleOrGone(
                containerViewHolder.findCachedViewById(R.id.tvSendDrawMsgText) as TextView,
                drawMessage.content?.text?.isNotEmpty() ?: false
            )
            val baseCard = containerViewHolder.findCachedViewById(R.id.cardSendImgList)
                    as AIDrawSendImg
            val urls = drawMessage.content?.urls
            // The image card is bound only when at least one URL exists. Otherwise it is hidden
            // without rebinding, so data from a recycled row stays inside it but is not shown.
            val noImages = urls == null || urls.isEmpty()
            ViewUtils.visibleOrGone(baseCard, !noImages)
            if (!noImages) {
                drawMessage.content?.let {
                    baseCard.bindData(it)
                }
            }
            // Gives the sent text and its container to the holder's select helper. Every holder
            // created by onCreateViewHolder is a DrawViewHolder, so this always runs here.
            if (containerViewHolder is DrawViewHolder) {
                containerViewHolder.bindSelectHelper(
                    containerViewHolder.findCachedViewById(R.id.tvSendDrawMsgText) as TextView,
                    containerViewHolder.findCachedViewById(R.id.containerSendDrawMsg) as ConstraintLayout,
                    drawMessage
                )
            }
        } else {
            // The cast is nullable, so a layout without containerImg skips this step. The image
            // area is hidden for ImgToText replies and for status 4, and shown otherwise.
            val constraintContainerImg =
                containerViewHolder.findCachedViewById(R.id.containerImg) as ConstraintLayout?
            if (constraintContainerImg != null) {
                if (drawMessage.draw_type == "ImgToText") {
                    ViewUtils.gone(constraintContainerImg)
                } else if (drawMessage.status == 4) {
                    ViewUtils.gone(constraintContainerImg)
                } else {
                    ViewUtils.visible(constraintContainerImg)
                }
            }
            // The description block appears only for a finished ImgToText reply. Every other case
            // hides it, so a recycled row never keeps an old description.
            if (drawMessage.draw_type == "ImgToText") {
                if (drawMessage.status == 3) {
                    val constraintDesc =
                        containerViewHolder.findCachedViewById(R.id.containerDesc) as ConstraintLayout
                    ViewUtils.visible(constraintDesc)
                    val descList = drawMessage.content?.descs ?: mutableListOf()
                    var showDesc = ""

                    // Joins each desc_cn with a blank line between entries, never after the last
                    // one. Two entries "a" and "b" give "a\n\nb". Null descs give an empty list
                    // and an empty text.
                    descList.forEachIndexed { index, desc ->
                        showDesc += desc.desc_cn
                        if (index < (drawMessage.content?.descs?.size ?: 0) - 1) {
                            showDesc += "\n\n"
                        }
                    }

                    val text = containerViewHolder.findCachedViewById(R.id.tvDrawDesc) as TextView
                    text.text = showDesc
                } else {
                    val constraintDesc =
                        containerViewHolder.findCachedViewById(R.id.containerDesc) as ConstraintLayout
                    ViewUtils.gone(constraintDesc)
                }
            } else {
                val constraintDesc =
                    containerViewHolder.findCachedViewById(R.id.containerDesc) as ConstraintLayout
                ViewUtils.gone(constraintDesc)
            }
            // The grid loader is for robot_draft and the single loader for robot_bigimg, and
            // either is shown only while the status is neither 3 nor 4. Every GIF is restarted on
            // each bind, whatever its visibility.
            if (drawMessage.draw_type != "ImgToText") {
                ViewUtils.visibleOrGone(
                    containerViewHolder.findCachedViewById(R.id.gridLoading) as QMUIConstraintLayout,
                    drawMessage.status != 3 && drawMessage.status != 4 && drawMessage.message_subtype == "robot_draft"
                )
                ViewUtils.visibleOrGone(
                    containerViewHolder.findCachedViewById(R.id.singLoading) as QMUIConstraintLayout,
                    drawMessage.status != 3 && drawMessage.status != 4 && drawMessage.message_subtype == "robot_bigimg"
                )
                showGifLoadingBg(containerViewHolder.findCachedViewById(R.id.ivSingLoadingBg) as ImageView)
                showGifLoading(containerViewHolder.findCachedViewById(R.id.ivSingLoadingPoint) as ImageView)
                showGifLoadingBg(containerViewHolder.findCachedViewById(R.id.ivLoadingBg) as ImageView)
                showGifLoading(containerViewHolder.findCachedViewById(R.id.ivLoadingPoint1) as ImageView)
                showGifLoading(containerViewHolder.findCachedViewById(R.id.ivLoadingPoint2) as ImageView)
                showGifLoading(containerViewHolder.findCachedViewById(R.id.ivLoadingPoint3) as ImageView)
                showGifLoading(containerViewHolder.findCachedViewById(R.id.ivLoadingPoint4) as ImageView)
            }
            val text2 = containerViewHolder.findCachedViewById(R.id.tvDrawState) as TextView
            // The state line disappears once the status is 3.
            ViewUtils.visibleOrGone(text2, drawMessage.status != 3)
            // A failure reason is wrapped in full-width brackets and added at the end. The
            // progress prefix appears only at status 2, with an empty progress shown as "0%". For
            // example, status 2, progress "45%" and speed false give "( 45% ) " plus the
            // generating label. Status 4 with reason "x" gives the failure label followed by
            // "（x）".
            val reason = drawMessage.fail_reason ?: ""
            val failReasonText =
                if (drawMessage.fail_reason.isNullOrEmpty()) "" else "（$reason）"
            val text3 = containerViewHolder.findCachedViewById(R.id.tvDrawState) as TextView
            val progress =
                if (drawMessage.status == 2) drawMessage.progress.ifEmpty { "0%" } else ""
            val plusProgress =
                if (progress.isNotEmpty()) "( $progress ) " else ""
            val type = drawMessage.status
            // A null speed counts as not sped up, so the normal label is used.
            val speed = drawMessage.speed ?: false
            // Statuses 1, 2 and any unknown value fall back to waiting or generating labels. At
            // statuses 1 and 2 a true speed switches to the sped-up label.
            text3.text = plusProgress + when (type) {
                4 -> "失败"
                3 -> "完成"
                1 -> if (!speed) "排队中..." else "加速生成中..."
                2 -> if (!speed) "生成中..." else "加速生成中..."
                else -> "排队中..."
            } + failReasonText
            val containerView = containerViewHolder.findCachedViewById(R.id.topLineDrawState)
            // The !! makes the bind throw if a layout lacks topLineDrawState.
            ViewUtils.visibleOrGone(containerView!!, drawMessage.status != 3)

            // Only layouts that contain ivSingImg get the result image. ImgToText replies skip
            // this whole block, including the click binding.
            containerViewHolder.findCachedViewById(R.id.ivSingImg)?.let {
                val shapeIvSingImg = it as ShapeableImageView
                if (!(drawMessage.draw_type == "ImgToText")) {
                    // The image shows for a finished reply, or for a robot_draft reply still at
                    // status 2, which shows its partial image. All other states hide it.
                    if (!(drawMessage.status == 3 || (drawMessage.status == 2 && drawMessage.message_subtype == "robot_draft"))) {
                        ViewUtils.gone(shapeIvSingImg)
                    } else {
                        // width / height of the first image, 1 when unknown or zero-sized
                        val toFloat =
                            if (drawMessage.content?.urls.isNullOrEmpty()) 1f else {
                                val width = (drawMessage.content?.urls?.get(0)?.width
                                    ?: 1).toFloat()
                                val height = drawMessage.content?.urls?.get(0)?.height ?: 1
                                if (width != 0f && height != 0) width / height else 1f
                            }
                        // The image fits an available width of the screen minus 68dp. If the ratio
                        // is below 1, height takes that width and width is scaled down. Otherwise
                        // width takes it and height is scaled. With an available width of 1000px,
                        // a 500x1000 image becomes 500 wide by 1000 high, and a 1000x500 image
                        // becomes 1000 wide by 500 high.
                        val layoutParams =
                            shapeIvSingImg.layoutParams as ConstraintLayout.LayoutParams
                        val screenWidth = ScreenUtils.getAppScreenWidth() - AndroidUiUtils.dp2px(68)
                        if (toFloat < 1) {
                            layoutParams.height = screenWidth
                            layoutParams.width = (screenWidth * toFloat).toInt()
                        } else {
                            layoutParams.width = screenWidth
                            layoutParams.height = (screenWidth / toFloat).toInt()
                        }
                        shapeIvSingImg.layoutParams = layoutParams
                        ViewUtils.visible(shapeIvSingImg)
                        // The grid loader is hidden only when the ratio is not exactly 1. At 1,
                        // including the fallback for unknown sizes, it keeps the visibility set
                        // earlier in this bind.
                        if (toFloat != 1f) {
                            val v =
                                containerViewHolder.findCachedViewById(R.id.gridLoading) as QMUIConstraintLayout
                            ViewUtils.gone(v)
                        }

                        // Before status 3 the full url is shown. At status 3 thumb_url is shown
                        // and the full url is preloaded with the application context. If the view
                        // already shows this same message, found by its tag, the current drawable
                        // becomes the placeholder so a rebind does not flash blank.
                        if (!drawMessage.content?.urls.isNullOrEmpty()) {
                            if (drawMessage.status != 3) {
                                if (shapeIvSingImg.drawable != null && shapeIvSingImg.tag == drawMessage.message_id) {
                                    ImageLoaderFactory.getImageLoader().displayWithConfig(
                                        shapeIvSingImg,
                                        drawMessage.content?.urls?.get(0)?.url,
                                        DisplayConfig.create()
                                            .setLoadingDrawable(shapeIvSingImg.drawable)
                                    )
                                } else {
                                    ImageLoaderFactory.getImageLoader()
                                        .display(
                                            shapeIvSingImg, drawMessage.content?.urls?.get(0)?.url
                                                ?: ""
                                        )
                                }
                            } else {
                                if (shapeIvSingImg.drawable != null && shapeIvSingImg.tag == drawMessage.message_id) {
                                    ImageLoaderFactory.getImageLoader().displayWithConfig(
                                        shapeIvSingImg,
                                        drawMessage.content?.urls?.get(0)?.thumb_url,
                                        DisplayConfig.create()
                                            .setLoadingDrawable(shapeIvSingImg.drawable)
                                    )
                                } else {
                                    ImageLoaderFactory.getImageLoader().display(
                                        shapeIvSingImg,
                                        drawMessage.content?.urls?.get(0)?.thumb_url ?: ""
                                    )
                                }

                                ImageLoaderFactory.getImageLoader().preload(
                                    shapeIvSingImg.context.applicationContext,
                                    ImageResource.create(drawMessage.content?.urls?.get(0)?.url)
                                )
                            }
                            // Records which message the view holds, so the next bind can recognise
                            // the same image.
                            shapeIvSingImg.tag = drawMessage.message_id
                        }
                    }
                    // The click handler is replaced on every bind, so it always reports this row's
                    // current message.
                    ViewUtils.onClickLite(shapeIvSingImg) {
                        clickListener?.onImageClick(drawMessage)
                    }
                }
            }

            containerViewHolder.itemView.tag = position
            // The button area is nullable and may be absent from the layout. It shows only for
            // status 3 with a non-empty button list. content cannot be null once that check
            // passes, because buttons came from it.
            val containerAiDrawOperateBntArea =
                containerViewHolder.findCachedViewById(R.id.cardOperateBntArea) as AIDrawOperateBntArea?
            containerAiDrawOperateBntArea?.let {
                val buttons = drawMessage.content?.buttons
                val isEmpty = buttons == null || buttons.isEmpty()
                if (isEmpty || drawMessage.status != 3) {
                    ViewUtils.gone(it)
                } else {
                    // The area gets a 2dp padding on every bind before being shown.
                    it.setPadding(AndroidUiUtils.dp2px(2))
                    it.setClickListener(DrawButtonClickListener(this, position, drawMessage))
                    it.bindData(drawMessage.content!!)
                    ViewUtils.visible(it)
                }
            }

            (containerViewHolder.findCachedViewById(R.id.containerAIDrawPublicSwitch) as ConstraintLayout)
                .tag = position
            // The switch is offered only when publicEnabled is true, the reply is finished and its
            // subtype is robot_bigimg. Every other case hides it.
            if (publicEnabled && drawMessage.status == 3
                && drawMessage.message_subtype == "robot_bigimg"
            ) {
                ViewUtils.visible(
                    containerViewHolder.findCachedViewById(R.id.containerAIDrawPublicSwitch) as ConstraintLayout
                )
                val switchPublic =
                    containerViewHolder.findCachedViewById(R.id.switcherAIDrawPublic) as Switch
                // Unchecked when content or sync_square is null. The earlier bind's listener comes
                // off first, so showing the stored state sends no change.
                switchPublic.setOnCheckedChangeListener(null)
                switchPublic.isChecked = drawMessage.content?.sync_square ?: false
                (containerViewHolder.findCachedViewById(R.id.switcherAIDrawPublic)
                        as Switch).setOnCheckedChangeListener(DrawCheckedChangeListener(
                    this,
                    position,
                    drawMessage
                ))
                // The tip icon hands this holder, the adapter, the position and the message to a
                // PublicTipClickAction.
                ViewUtils.onClickLite(
                    containerViewHolder.findCachedViewById(R.id.ivAIDrawPublicTip) as ImageView,
                    PublicTipClickAction(containerViewHolder, this, position, drawMessage)
                )
            } else {
                ViewUtils.gone(
                    containerViewHolder.findCachedViewById(R.id.containerAIDrawPublicSwitch) as ConstraintLayout
                )
            }

            // The tip line shows on finished replies only and takes whatever tipText holds at bind
            // time, which may be empty.
            ViewUtils.visibleOrGone(
                containerViewHolder.findCachedViewById(R.id.tvAITips) as TextView,
                drawMessage.status == 3
            )
            (containerViewHolder.findCachedViewById(R.id.tvAITips) as TextView).text = tipText

            // Both the normal path and the catch branch give false, so renderSpeed never shows the
            // speed views. A failed lookup or cast while filling the tips is logged instead of
            // ending the bind.
            val renderSpeed = try {
                // The tip flipper shows only at status 1 or 2, when there are tips and waiting is
                // false.
                if (!(drawMessage.status == 2 || drawMessage.status == 1)
                    || drawMessage.bottomWaitTipList.isEmpty()
                    || drawMessage.waiting
                ) {
                    ViewUtils.gone(
                        containerViewHolder.findCachedViewById(R.id.danMuTipView) as ViewFlipper
                    )
                } else {
                    ViewUtils.visible(
                        containerViewHolder.findCachedViewById(R.id.danMuTipView) as ViewFlipper
                    )
                    // The flipper is filled only when empty or holding another message's tips, so
                    // a rebind of the same message neither duplicates the tips nor restarts flipping.
                    if ((containerViewHolder.findCachedViewById(R.id.danMuTipView)
                                as ViewFlipper).childCount == 0
                        || (containerViewHolder.findCachedViewById(R.id.danMuTipView)
                                as ViewFlipper).tag != drawMessage.message_id
                    ) {
                        (containerViewHolder.findCachedViewById(R.id.danMuTipView)
                                as ViewFlipper).removeAllViews()
                        // Each tip becomes its own DanMuTextView child, so the flipper cycles
                        // through them in list order.
                        drawMessage.bottomWaitTipList.forEach {
                            val textView = DanMuTextView(this@AIDrawAdapter.context)
                            textView.setTip(it)
                            (containerViewHolder.findCachedViewById(R.id.danMuTipView)
                                    as ViewFlipper).addView(textView)
                        }

                        (containerViewHolder.findCachedViewById(R.id.danMuTipView)
                                as ViewFlipper).startFlipping()
                        (containerViewHolder.findCachedViewById(R.id.danMuTipView)
                                as ViewFlipper).tag = drawMessage.message_id
                    }
                }
                false
            } catch (e: Exception) {
                Logger.error("error: $e")
                false
            }
            // && binds tighter than ||, so this reads (waiting and showSpeed true and status 1) or
            // renderSpeed. A null showSpeed counts as false.
            val stillWaiting = drawMessage.waiting
                    && drawMessage.showSpeed == true && drawMessage.status == 1 || renderSpeed
            ViewUtils.visibleOrGone(
                containerViewHolder.findCachedViewById(R.id.tvDrawSpeedTip) as TextView,
                stillWaiting
            )
            ViewUtils.visibleOrGone(
                containerViewHolder.findCachedViewById(R.id.tvDrawSpeed) as TextView,
                stillWaiting
            )
            // The speed handler is bound even while the view is hidden, so it is ready once
            // stillWaiting becomes true.
            ViewUtils.onClickLite(containerViewHolder.findCachedViewById(R.id.tvDrawSpeed) as TextView) {
                clickListener?.onSpeedClick(drawMessage)
            }
            // Gives the description text to the select helper for replies, matching what the sent
            // branch does with the user's text.
            if (containerViewHolder is DrawViewHolder) {
                containerViewHolder.bindSelectHelper(
                    containerViewHolder.findCachedViewById(R.id.tvDrawDesc) as TextView,
                    containerViewHolder.findCachedViewById(R.id.containerDesc) as ConstraintLayout,
                    drawMessage
                )
            }
        }
        // A tap anywhere on a row of either kind asks the listener to refresh.
        ViewUtils.onClickLite(containerViewHolder.itemView) {
            clickListener?.onRefresh()
        }
    }

    /**
     * Reads the common config again on each creation. tipText changes only when a config is found;
     * otherwise the previous value stays.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val find = AppContext.storageManager().stableStorage().find<ConfigData>(
            "common_config", ConfigDataToken().type
        )
        if (find != null) {
            tipText = find.modelShowTip.draw
        }
        return when (viewType) {
            // Replies use the receive layout. Their result image gets its 8dp rounded corners once
            // here, not on each bind.
            100 -> {
                val inflate =
                    LayoutInflater.from(context).inflate(
                        R.layout.adapter_ai_draw_receive, parent, false
                    )
                val containerViewHolder = DrawViewHolder(inflate, null)
                AndroidUiUtils.setCornerRadius(
                    containerViewHolder.findCachedViewById(R.id.ivSingImg) as ShapeableImageView,
                    AndroidUiUtils.dp2px(8f)
                )
                containerViewHolder
            }
            // User messages use the send layout, and any other view type falls back to the same
            // layout.
            200 -> {
                val inflate =
                    LayoutInflater.from(context).inflate(
                        R.layout.adapter_ai_draw_send, parent, false
                    )
                return DrawViewHolder(inflate, null)
            }

            else -> {
                val inflate =
                    LayoutInflater.from(context).inflate(
                        R.layout.adapter_ai_draw_send, parent, false
                    )
                return DrawViewHolder(inflate, null)
            }
        }
    }
}
