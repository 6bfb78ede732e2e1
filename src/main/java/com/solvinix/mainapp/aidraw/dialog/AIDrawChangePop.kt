/*
 * Popup menu with two entries that forwards taps on the strong and soft items to one registered
 * OnItemClickListener. The init block does all setup: it inflates the layout, sets wrap-content
 * size and outside touchability, and wires both clicks. The click lambdas read the listener field
 * only when tapped, so setOnItemClickListener may be called before or after the popup is shown.
 */
package com.solvinix.mainapp.aidraw.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.main.R

/**
 * AI画图强弱变换弹出菜单
 */
class AIDrawChangePop(context: Context): PopupWindow() {

    /**
     * 点击监听器对象
     */
    private var listener: OnItemClickListener? = null
    /**
     * 点击监听器接口
     */
    interface OnItemClickListener {
        fun onStrongClick()
        fun onSoftClick()
    }

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.pop_ai_draw_change, null)
        setOutsideTouchable(true)
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(contentView)
        // Measuring with 0 specs (UNSPECIFIED) gives the content a measured width and height
        // before the popup is first shown.
        contentView.measure(0,0)


        contentView.findViewById<TextView>(R.id.tvChangeStrong)?.let {
            ViewUtils.setClickListener(it) {
                // A tap before any listener has been set does nothing, because of the safe call.
                listener?.onStrongClick()
            }
        }

        contentView.findViewById<TextView>(R.id.tvChangeSoft)?.let {
            ViewUtils.setClickListener(it) {
                listener?.onSoftClick()
            }
        }
    }

    /**
     * 设置回调监听
     *
     * @param onItemClick 回调
     */
    fun setOnItemClickListener(onItemClick: OnItemClickListener) {
        // Only one listener is kept, and a later call replaces the earlier one.
        this.listener = onItemClick
    }

}
