/*
 * Colors one of the extend dialog's loop labels by its toggle state: black when checked, font_f19
 * when unchecked. Type 0 drives tvLoopVideoExtend and type 1 drives tvLoopVideoExtendMJ. Any other
 * type value changes nothing.
 */
package com.solvinix.mainapp.aivideo.dialog

import android.widget.CompoundButton
import android.widget.TextView
import cn.gravity.android.AndroidUiUtils
import com.solvinix.mainapp.main.R

class LoopTextColorListener(
    private val type: Int,
    private val dialog: AIVideoExtendDialog,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The label is looked up on every change, so the dialog's content must already be set
        // before the first toggle, or the !! throws. Both branches pick the same two colors and
        // differ only in the label they target.
        when (type) {
            0 -> {
                val tvExtend = dialog.findViewById<TextView>(R.id.tvLoopVideoExtend)!!
                val color = AndroidUiUtils.getColorCompat(
                    dialog.context,
                    if (isChecked) {
                        R.color.black
                    } else {
                        R.color.font_f19
                    }
                )
                tvExtend.setTextColor(color)
            }
            1 -> {
                val tvExtendMJ = dialog.findViewById<TextView>(R.id.tvLoopVideoExtendMJ)!!
                val color = AndroidUiUtils.getColorCompat(
                    dialog.context,
                    if (isChecked) {
                        R.color.black
                    } else {
                        R.color.font_f19
                    }
                )
                tvExtendMJ.setTextColor(color)
            }
        }
    }
}
