/*
 * Shows a bottom sheet where the user picks one of three remix modes and hands the chosen mode
 * string to the caller. Tapping an option container stores its mode in remixMode and calls all
 * three update functions, so the tapped option is drawn highlighted and the other two are reset.
 * The OK button passes the stored mode to builder.textCallback and closes the sheet. The close
 * icon closes it without reporting anything.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.view.View
import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.base.utils.android.views.ViewUtils
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.main.R

class AIMusicRecordAfterDialog(val builder: AIMusicTextCallbackHolder) : BottomSheetDialog(builder.context,R.style.bottom_sheet_dialog) {

    // The layout holds every view this sheet looks up (material's findViewById is @Nullable).
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

    init {
        setContentView(R.layout.dialog_ai_music_record_after)

        ViewUtils.onClick(findViewById<ImageView>(R.id.tvUploadRecordAfterClose)) {
            dismiss()
        }

        // If textCallback is null, the choice is dropped, but the sheet still dismisses.
        ViewUtils.onClick(findViewById<TextView>(R.id.tvUploadRecordAfterOK)) {
            builder.textCallback?.invoke(remixMode)
            dismiss()
        }



        // Each of the three handlers sets one mode, passes true to its own update function and
        // passes false to the other two. A new option must be added to all three handlers to keep
        // a single highlight.
        ViewUtils.onClick(findViewById<LinearLayout>(R.id.containerRecordAfterExtend)) {
            remixMode = "AI_MUSIC_REMIX_EXTENT"

            updateExtendView(true)
            updateCoverView(false)
            updateSameView(false)
        }

        ViewUtils.onClick(findViewById<LinearLayout>(R.id.containerRecordAfterCover)) {
            remixMode = "AI_MUSIC_REMIX_COVER"

            updateExtendView(false)
            updateCoverView(true)
            updateSameView(false)
        }

        ViewUtils.onClick(findViewById<LinearLayout>(R.id.containerRecordAfterSame)) {
            remixMode = "AI_MUSIC_REMIX_SAME"

            updateExtendView(false)
            updateCoverView(false)
            updateSameView(true)
        }

    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this assignment runs
     * after init. That is harmless because the click lambdas only read or write remixMode after
     * construction. Without any tap, OK reports the cover mode.
     */
    private var remixMode = "AI_MUSIC_REMIX_COVER"
    /**
     * Restyles the cover option: selected uses app_main and unselected uses font_f17 for the icon
     * tint and both labels, and the background switches to the matching rounded border drawable.
     */
    private fun updateCoverView(isSelect:Boolean){
        val color = ContextCompat.getColor(context,if(isSelect) R.color.app_main else R.color.font_f17)
        findViewById<ImageView>(R.id.ivRecordAfterCover).imageTintList = ColorStateList.valueOf(color)
        findViewById<TextView>(R.id.tvRecordAfterCover).setTextColor(ColorUtils.getColor(if(isSelect) R.color.app_main else R.color.font_f17))
        findViewById<TextView>(R.id.tvRecordAfterDescCover).setTextColor(ColorUtils.getColor(if(isSelect) R.color.app_main else R.color.font_f17))
        findViewById<LinearLayout>(R.id.containerRecordAfterCover).setBackgroundResource(if(isSelect) R.drawable.bg_border_round_10_app_main else R.drawable.bg_border_round_10_white)
    }

    /**
     * Same styling as updateCoverView, applied to the extend option's icon, labels and container.
     */
    private fun updateExtendView(isSelect:Boolean){
        val color = ContextCompat.getColor(context,if(isSelect) R.color.app_main else R.color.font_f17)
        findViewById<ImageView>(R.id.ivRecordAfterExtend).imageTintList = ColorStateList.valueOf(color)
        findViewById<TextView>(R.id.tvRecordAfterExtend).setTextColor(ColorUtils.getColor(if(isSelect) R.color.app_main else R.color.font_f17))
        findViewById<TextView>(R.id.tvRecordAfterDescExtend).setTextColor(ColorUtils.getColor(if(isSelect) R.color.app_main else R.color.font_f17))
        findViewById<LinearLayout>(R.id.containerRecordAfterExtend).setBackgroundResource(if(isSelect) R.drawable.bg_border_round_10_app_main else R.drawable.bg_border_round_10_white)
    }

    /**
     * Same styling as updateCoverView, applied to the views with the Same ids.
     */
    private fun updateSameView(isSelect:Boolean){
        val color = ContextCompat.getColor(context,if(isSelect) R.color.app_main else R.color.font_f17)
        findViewById<ImageView>(R.id.ivRecordAfterSame).imageTintList = ColorStateList.valueOf(color)
        findViewById<TextView>(R.id.tvRecordAfterSame).setTextColor(ColorUtils.getColor(if(isSelect) R.color.app_main else R.color.font_f17))
        findViewById<TextView>(R.id.tvRecordAfterDescSame).setTextColor(ColorUtils.getColor(if(isSelect) R.color.app_main else R.color.font_f17))
        findViewById<LinearLayout>(R.id.containerRecordAfterSame).setBackgroundResource(if(isSelect) R.drawable.bg_border_round_10_app_main else R.drawable.bg_border_round_10_white)
    }
}
