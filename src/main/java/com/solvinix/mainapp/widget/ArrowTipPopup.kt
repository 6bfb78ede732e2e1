/*
 * Shows a wrap-content tip popup below an anchor view, with an arrow image at either its start or
 * its end. The constructor inflates the tip layout and measures it once to record its width. When
 * the end arrow is used, showAt relies on that stored width to line the popup's right edge up with
 * the anchor's right edge.
 */
package com.solvinix.mainapp.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow

import com.android.base.utils.android.views.showView
import com.android.base.utils.android.views.visibleView
import com.solvinix.mainapp.main.R

/**
 * 通用箭头Popup
 */
class ArrowTipPopup(private val context: Context) : PopupWindow() {

    private var popupWidth = 0

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_public_tip, null)
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView = view
        // Measuring with 0 specs (UNSPECIFIED) gives the content's natural width; this happens
        // once, so later content changes do not update popupWidth.
        view.measure(0, 0)
        popupWidth = view.measuredWidth
    }

    fun showAt(anchorView: View, direction: Boolean) {
        // The two arrows are driven by opposite values of direction: true shows the start arrow,
        // false the end arrow.
        contentView.findViewById<ImageView>(R.id.ivArrowPublicTipStart).visibleView(direction)
        contentView.findViewById<ImageView>(R.id.ivArrowPublicTipEnd).showView(!direction)
        val onScreenLocation = IntArray(2)
        anchorView.getLocationInWindow(onScreenLocation)
        val (x, y) = onScreenLocation
        if (direction) {
            showAsDropDown(anchorView, 0, 0)
        } else {
            // Example: a 300 px popup under a 100 px anchor gets xOffset -200, so both right edges
            // line up.
            val xOffset = -popupWidth + anchorView.measuredWidth
            showAsDropDown(anchorView, xOffset, 0)
        }
    }
}
