/*
 * A bottom sheet for switching between two voice options. It reads the stored voice_role,
 * defaulting to xiaoyu, to set the current voice label and to style the two items. A tap is
 * reported as 1 or 2 through builder.itemListener, and then the sheet closes. show() sets the
 * sheet background from showBg, and onStart collapses the sheet.
 */
package com.solvinix.mainapp.widget.dialog

import android.view.View
import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.data.VoiceItemDialogBuilder
import com.solvinix.mainapp.main.R

class VoiceBottomSheetDialog(private val showBg: Boolean, private val builder: VoiceItemDialogBuilder) : BottomSheetDialog(builder.context) {

    // The views looked up here are in the dialog's own layout.
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

    init {
        setContentView(R.layout.dialog_bottom_sheet_voice)

        // When the key is missing, xiaoyu is used, which gives the xiaoyu styling and the 男声
        // label.
        val voiceRole = AppContext.storageManager.stableStorage().getString("voice_role", "xiaoyu")

        findViewById<TextView>(R.id.tvItem1).apply {
            text = builder.item1Text
        }
        findViewById<TextView>(R.id.tvItem2).apply {
            text = builder.item2Text

        }
        // The items swap styles by role. For xiaoyu, item1 is black on common_btn_bg_radius_20 and
        // item2 is common_blue on bg_custom_tab_selected; any other stored value reverses them.
        if (voiceRole == "xiaoyu") {
            findViewById<TextView>(R.id.tvItem1).setTextColor(ColorUtils.getColor(R.color.black))
            findViewById<TextView>(R.id.tvItem2).setTextColor(ColorUtils.getColor(R.color.common_blue))
            findViewById<TextView>(R.id.tvItem1).setBackgroundResource(R.drawable.common_btn_bg_radius_20)
            findViewById<TextView>(R.id.tvItem2).setBackgroundResource(R.drawable.bg_custom_tab_selected)
        } else {
            findViewById<TextView>(R.id.tvItem1).setTextColor(ColorUtils.getColor(R.color.common_blue))
            findViewById<TextView>(R.id.tvItem2).setTextColor(ColorUtils.getColor(R.color.black))
            findViewById<TextView>(R.id.tvItem1).setBackgroundResource(R.drawable.bg_custom_tab_selected)
            findViewById<TextView>(R.id.tvItem2).setBackgroundResource(R.drawable.common_btn_bg_radius_20)
        }

        findViewById<TextView>(R.id.tvCurrentVoice).apply {
            text = if (voiceRole == "xiaoyu") "男声" else "女声"
        }

        findViewById<TextView>(R.id.tvItem1).apply {
            ViewUtils.setOnClick(this) {
                // A null itemListener means nothing is reported, but the sheet still closes.
                builder.itemListener?.invoke(1)
                this@VoiceBottomSheetDialog.dismiss()
            }
        }
        findViewById<TextView>(R.id.tvItem2).apply {
            ViewUtils.setOnClick(this) {
                builder.itemListener?.invoke(2)
                this@VoiceBottomSheetDialog.dismiss()
            }
        }
    }


    override fun show() {
        super.show()

        // A true showBg paints the bottom sheet container with bg_3, and false makes it
        // transparent; the ?. lookup skips this when the container is not found.
        if (showBg) {
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(R.color.bg_3)

        } else {
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        }
    }

    override fun onStart() {
        super.onStart()

        if (behavior != null) {
            //DES：默认折叠状态
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }


}
