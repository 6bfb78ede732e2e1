/*
 * Shows up to three entries of sportList as text rows in a popup placed above an anchor view, and
 * reports the tapped entry through a listener. The constructor inflates the layout and fills row
 * 0, 1 and 2 only for entries that exist; entries past the third get no row. Each row's tap
 * dismisses the popup first and then passes that entry to the listener. Call
 * setOnItemClickListener before the user taps to receive the choice, then call showAnchored to
 * display the popup.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aivideo.data.AIVideoParamsModelParamsBaseItemData
import com.solvinix.mainapp.main.R

class AIVideoMJSportPop(context: Context, val sportList: List<AIVideoParamsModelParamsBaseItemData>) : PopupWindow() {

    interface OnItemClickListener {
        fun onItemClick(data: AIVideoParamsModelParamsBaseItemData)
    }

    /**
     * Stays null until setOnItemClickListener is called; until then a tap only dismisses the
     * popup.
     */
    private var onItemClickListener: OnItemClickListener? = null

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.pop_ai_video_sport, null)
        this.isOutsideTouchable = true // 点击外部关闭
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT

        this.contentView = contentView
        contentView.measure(0, 0)

        // Row 0 is made visible only when there is at least one entry, so an empty list leaves
        // every row as the layout defines it.
        if (sportList.isNotEmpty()) {
            contentView.findViewById<TextView>(R.id.tvVersion0).apply {
                ViewUtils.visible(this)
                this.text = sportList[0].param_name
                ViewUtils.onClick(this) {
                    // The popup is dismissed before the callback runs, so the listener sees a
                    // closed popup.
                    this@AIVideoMJSportPop.dismiss()
                    // 通过回调传递选中项
                    onItemClickListener?.onItemClick(sportList[0])
                }
            }
        }
        // The second row and its divider need two or more entries; the third row, below, needs
        // three or more.
        if (sportList.isNotEmpty() && sportList.size > 1) {
            val lineVersion1 = contentView.findViewById<View>(R.id.lineVersion1)
            // The divider lookup is null-checked, so a layout without this divider still works.
            if (lineVersion1 != null) {
                ViewUtils.visible(lineVersion1)
            }
            contentView.findViewById<TextView>(R.id.tvVersion1).apply {
                ViewUtils.visible(this)
                this.text = sportList[1].param_name
                ViewUtils.onClick(this) {
                    this@AIVideoMJSportPop.dismiss()
                    onItemClickListener?.onItemClick(sportList[1])
                }
            }
        }
        if (sportList.isNotEmpty() && sportList.size > 2) {
            val lineVersion2 = contentView.findViewById<View>(R.id.lineVersion2)
            if (lineVersion2 != null) {
                ViewUtils.visible(lineVersion2)
            }
            contentView.findViewById<TextView>(R.id.tvVersion2).apply {
                ViewUtils.visible(this)
                this.text = sportList[2].param_name
                ViewUtils.onClick(this) {
                    this@AIVideoMJSportPop.dismiss()
                    onItemClickListener?.onItemClick(sportList[2])
                }
            }
        }
    }

    // 设置 item 点击回调（供外部调用）
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    //往上弹
    fun showAnchored(v: View) {
        // Height is estimated per row, so three items give 3 × AndroidUiUtils.dp2px(45).
        var popupHeight = minOf(sportList.size, 3) * AndroidUiUtils.dp2px(45)
        // A y offset of minus the anchor height minus popupHeight lifts the popup from below the
        // anchor to just above it; with two entries, y is -(v.height + 2 × dp2px(45)) and x is
        // shifted right by dp2px(3). With an empty list, popupHeight is 0 and the popup's top
        // lines up with the anchor's top.
        this.showAsDropDown(v, AndroidUiUtils.dp2px(3), -v.height - popupHeight)
    }
}
