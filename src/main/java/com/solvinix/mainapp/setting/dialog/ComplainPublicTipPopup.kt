/*
 * Popup that shows a tip layout just above an anchor view and dismisses on outside touches. The
 * layout's height is measured once at construction, so showAbove can shift the popup upward before
 * it has ever been shown.
 */
package com.solvinix.mainapp.setting.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.solvinix.mainapp.main.R

class ComplainPublicTipPopup(private val context: Context) : PopupWindow() {
    /**
     * Natural height of the tip layout, cached for positioning.
     */
    private var popupHeight = 0

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.complain_public_tip, null)
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView = view

        // 预测量，获取 Popup 高度
        view.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // Wrap-content popups have no size until shown, so this pre-measured value is the only
        // height available to showAbove.
        popupHeight = view.measuredHeight
    }

    fun showAbove(anchorView: View) {
        val location = IntArray(2)
        // These are window coordinates. For example, an anchor top at y=800 with a 120 px popup
        // puts the popup's top at 680.
        anchorView.getLocationInWindow(location)
        val x = location[0]
        val y = location[1]
        // 显示在锚点 View 的上面
        showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y - popupHeight)
    }
}
