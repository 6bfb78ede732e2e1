/*
 * Popup offering modify, delete and pin actions. The constructor inflates and measures the layout
 * and wires each action to the HistoryOperationListener. showAtAnchor then centres the popup
 * horizontally on screen, just above the anchor view. Register a listener with setOnItemClick
 * before the popup is shown, or a tap only dismisses it.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.ViewUtils
import com.blankj.utilcode.util.ScreenUtils
import com.solvinix.mainapp.main.R

class HistoryOperationPopup(private val contex: Context) : PopupWindow() {
    interface HistoryOperationListener {
        fun onModify()
        fun onDelete()
        fun onTop()
    }

    private var listener: HistoryOperationListener? = null
    private var popupWidth = 0

    init {
        val view = LayoutInflater.from(contex).inflate(R.layout.pop_ai_chat_history, null)
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView = view
        // Measuring before display makes popupWidth known for centring; with WRAP_CONTENT the real
        // width would otherwise only be known after the popup is shown.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popupWidth = view.measuredWidth


        // Each action notifies the listener if one is set and then dismisses the popup; a view id
        // missing from the layout leaves that action unwired.
        contentView.findViewById<TextView>(R.id.tvModify)?.let {
            ViewUtils.setOnClick(it){
                listener?.onModify()
                dismiss()
            }
        }

        contentView.findViewById<TextView>(R.id.tvDel)?.let {
            ViewUtils.setOnClick(it){
                listener?.onDelete()
                dismiss()
            }
        }

        contentView.findViewById<TextView>(R.id.tvTop)?.let {
            ViewUtils.setOnClick(it){
                listener?.onTop()
                dismiss()
            }
        }
    }

    /**
     * Swaps the pin label so it matches the entry's current pinned state.
     */
    fun updateTopText(isTop: Boolean) {
        val tvTop = contentView.findViewById<TextView>(R.id.tvTop)
        tvTop?.text = if (isTop) "取消置顶" else "置顶"
    }

    fun setOnItemClick(onItemClick: HistoryOperationListener) {
        this.listener = onItemClick
    }

    fun showAtAnchor(v: View) {
        val location = IntArray(2)
        v.getLocationOnScreen(location)

        // Example: a 1080 px wide screen and a 400 px popup give x = 540 - 200 = 340.
        val x = (ScreenUtils.getScreenWidth() / 2) - (popupWidth / 2) // 屏幕中间
        // y is measured from the anchor's top on screen, with both AndroidUiUtils.dp2px values subtracted.
        val y = location[1] - AndroidUiUtils.dp2px(76) - AndroidUiUtils.dp2px(15)
        showAtLocation(v, Gravity.NO_GRAVITY, x, y)
    }
}
