/*
 * Adds text selection to an AI drawing message row. bindSelectHelper builds a SelectTextHelper
 * with a copy item and registers a TextSelectListener that calls back into this holder. That
 * listener stores the selection in selectedText, routes taps to the double-tap dialog, and shows
 * or closes the custom copy pop. copyToClipboard's reset and dismissOperateWindow go through
 * textHelper, so they do nothing until bindSelectHelper has run.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.presentation.draw.AIDrawAdapter.DrawActionListener

import android.view.View
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import cn.gravity.android.AndroidUiUtils
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.ClipboardUtils
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.solvinix.mainapp.main.R
import com.syy.selecttext.base.SelectTextHelper
import com.syy.selecttext.ui.SelectTextDialog
import com.syy.selecttext.ui.SelectTextTipPop

import app.log.Logger

/**
 * AI 绘画消息的 ViewHolder
 */
class DrawViewHolder(itemView: View, owner: LifecycleOwner?) : ContainerViewHolder(itemView) {
    private var textHelper: SelectTextHelper? = null
    private var tipPop: SelectTextTipPop? = null
    /**
     * Time of the previous tap in milliseconds; 0 means no tap is waiting for a second one.
     */
    private var lastClickTime: Long = 0
    /**
     * Latest selection reported by the helper, read by CopyItemClickListener when its item is
     * pressed.
     */
    var selectedText=""

    /**
     * 显示文本选择对话框（500 毫秒内连续点击 TextView 两次触发）
     */
    fun showSelectDialog(text:String) {
        try {
            if (System.currentTimeMillis() - lastClickTime < 500) {
                // Resetting makes a third quick tap start a new pair instead of opening a second
                // dialog; e.g. taps at 1000 and 1300 ms open it, and the next tap is then compared
                // against 0.
                lastClickTime = 0
                val activity = AndroidUiUtils.topActivity()
                SelectTextDialog(activity,text).show()
            } else {
                lastClickTime = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    /**
     * 复制文本到剪贴板并提示用户
     */
    fun copyToClipboard(selectedText: String) {
        ClipboardUtils.copyText(selectedText)
        // Clears the selection after copying; skipped while no helper has been bound.
        textHelper?.reset()
        ToastUtils2.showToast("\u590d\u5236\u6210\u529f")
    }

    /**
     * 关闭漂浮菜单
     */
    fun dismissTipPop() {
        tipPop?.dismiss()
    }

    fun dismissOperateWindow() {
        textHelper?.dismissOperateWindow()
    }

    /**
     * 显示自定义漂浮菜单（文本全选后显示）
     */
    fun showTipPop(view: View, message: DrawMessage, callback: DrawActionListener?) {
        val activity = AndroidUiUtils.topActivity()
        // Each call builds a new pop and overwrites the reference, so dismissTipPop closes only
        // the most recent one.
        tipPop = SelectTextTipPop(activity, view, true)
        tipPop?.addItem(
            R.drawable.icon_pop_copy, R.string.copy,
            CopyItemClickListener(this, callback, message)
        )
        tipPop?.show()
    }

    /**
     * 设置 SelectTextHelper 并绑定监听器
     */
    fun bindSelectHelper(textView: TextView, containerItemView: View, itemMsg: DrawMessage, callback: DrawActionListener? = null) {
        val activity = AndroidUiUtils.topActivity()

        // 构建 SelectTextHelper
        textHelper = SelectTextHelper.Builder(textView)
            .setSelectedColor(AndroidUiUtils.getColorCompat(activity, R.color.chat_selected_text))
            .setScrollShow(true)
            .setSelectedAllNoPop(true)  // 全选后不弹出默认菜单，改由 onSelectAllShowCustomPop 显示自定义菜单
            .addItem(R.drawable.icon_pop_copy, R.string.copy, AIDrawSeparateItemClickListener(this))  // 添加「复制」菜单项
            .build()

        // 设置选择监听器，处理文本选择和菜单事件
        textHelper?.setSelectListener(
            TextSelectListener(this, textView, containerItemView, itemMsg, callback)
        )
    }
}
