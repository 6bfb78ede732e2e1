/*
 * Bottom sheet that shows a shareable card for one AI chat session and offers ways to share it.
 * The init block builds the share link from the cached config's chat share URL, the session id and
 * the current user id. It then fills in the title, the model name and a QR code of that link, and
 * lists builder.data through a compact, select-mode chat adapter. The WeChat buttons snapshot the
 * card container into a bitmap, the download button hands that container to builder.onViewClick,
 * and the link button copies the URL. onStart expands the sheet and attaches a single sheet
 * callback.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.ViewUtils
import com.android.sdk.social.wechat.WeChatManager
import com.android.sdk.social.wechat.WeChatShareInfo
import com.app.base.AppContext
import com.app.base.qrcode.QrCodeUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.aichat.presentation.AIChatAdapter
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.util.Util
import com.solvinix.mainapp.main.R
import util.log.Logger
import cn.gravity.android.AndroidUiUtils

class AIChatShareDialog internal constructor(
    val builder: ShareParams,
) : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    init {
        Log.e("ShareDebug", "dialog init start")
        // 设置布局
        setContentView(R.layout.dialog_ai_chat_share)
        // 获取配置数据
        val storageService = AppContext.appComponent().stableStorage()
        val configData =
            storageService.getEntity<ConfigData>("common_config", ConfigCacheSpare().type)
        val shareUrl = configData?.chat?.shareUrl
        val userId = AppContext.appDataSource().user().user_id

        // No separator is added before chat_id, so the configured share URL must already end in ?
        // or &; a base ending in ? with session 42 and user 7 yields ...?chat_id=42&parent_id=7.
        // The result is stored on builder so that the QR code and the copy-link button use the
        // same string.
        builder.shareUrl = StringBuilder()
            .append(shareUrl)
            .append("chat_id=")
            .append(builder.sessionId)
            .append("&parent_id=")
            .append(userId)
            .toString()

        // 设置对话列表标题
        val tvAIChatShareTitle = findViewById<TextView>(R.id.tvAIChatShareTitle)!!
        tvAIChatShareTitle.text = builder.title

        // 模型名称
        val tvAIChatShareModelName = findViewById<TextView>(R.id.tvAIChatShareModelName)!!
        tvAIChatShareModelName.text = builder.modelName

        // 设置二维码
        val tvAIChatShareQRCode = findViewById<ImageView>(R.id.tvAIChatShareQRCode)!!
        // The QR bitmap is encoded from the finished share URL, with 266 passed for both
        // dimensions.
        tvAIChatShareQRCode.setImageBitmap(
            QrCodeUtil.createQRCode(
                builder.shareUrl,
                266,
                266
            )
        )

        // 设置对话列表
        val chatAdapter = AIChatAdapter(context)
        chatAdapter.setCompactMode(true)
        chatAdapter.setSelectMode(true)

        val rvAIChatShareList = findViewById<RecyclerView>(R.id.rvAIChatShareList)!!
        rvAIChatShareList.itemAnimator = null
        rvAIChatShareList.setHasFixedSize(true)
        rvAIChatShareList.layoutManager = LinearLayoutManager(rvAIChatShareList.context)
        rvAIChatShareList.adapter = chatAdapter
        chatAdapter.addAllItems(builder.data)

        // 下载图片
        ViewUtils.setOnClick(
            findViewById(R.id.tvAIChatShareDownloadCard)!!,
            {
                try {
                    // Saving is left to the caller, which receives the whole card container; any
                    // exception it throws is logged instead of escaping the click handler.
                    builder.onViewClick?.invoke(findViewById<ConstraintLayout>(R.id.cardAIChatShare)!!)
                } catch (e: Exception) {
                    Logger.error("error: $e")
                }
            })

        // 朋友圈
        ViewUtils.setOnClick(
            findViewById(R.id.tvAIChatShareCircle)!!,
            {
                try {
                    val card = findViewById<ConstraintLayout>(R.id.cardAIChatShare)!!
                    // The card is rendered to a bitmap at click time, so it reflects the list as
                    // currently shown; a null result skips sharing without any message.
                    val bitmap = AndroidUiUtils.viewToBitmap(card)
                    if (null != bitmap) {
                        val weChatShareInfo = WeChatShareInfo.Builder()
                        weChatShareInfo.setBitmap(bitmap)
                        // This button and the friend button differ only in the share type value
                        // passed here.
                        weChatShareInfo.setShareType(2)
                        WeChatManager.getInstance().share(weChatShareInfo)
                        // The bitmap is recycled as soon as share returns, so each click renders a
                        // fresh one.
                        bitmap.recycle()
                    }
                } catch (e: Exception) {
                    Logger.error("error: $e")
                }
            })

        // 好友
        ViewUtils.setOnClick(
            findViewById(R.id.tvAIChatShareFriend)!!,
            {
                try {
                    val card = findViewById<ConstraintLayout>(R.id.cardAIChatShare)!!
                    val bitmap = AndroidUiUtils.viewToBitmap(card)
                    if (null != bitmap) {
                        val weChatShareInfo = WeChatShareInfo.Builder()
                        weChatShareInfo.setBitmap(bitmap)
                        weChatShareInfo.setShareType(1)
                        WeChatManager.getInstance().share(weChatShareInfo)
                        bitmap.recycle()
                    }
                } catch (e: Exception) {
                    Logger.error("error: $e")
                }
            })

        // 分享链接
        ViewUtils.setOnClick(
            findViewById(R.id.tvAIChatShareLink)!!,
            {
                Util.copyToClipboard(context, builder.shareUrl)
            })

        // 取消
        ViewUtils.setOnClick(
            findViewById(R.id.tvAIChatShareCancel)!!,
            {
                dismiss()
            })

        Log.e("ShareDebug", "dialog init done")
    }

    /**
     * This is initialized after the init block runs, because initializers run in textual order;
     * that is fine because it is only read in onStart, after construction.
     */
    private val shareSheetCallback = ShareSheetCallback(this)

    override fun onStart() {
        super.onStart()
        Log.e("ShareDebug", "onStart behavior=" + behavior)
        val behavior = behavior
        if (null != behavior) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Removing before adding keeps exactly one registration when onStart runs again on a
            // later show.
            behavior.removeBottomSheetCallback(shareSheetCallback)
            behavior.addBottomSheetCallback(shareSheetCallback)
        }
    }

}
