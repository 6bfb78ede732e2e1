/*
 * Updates the controls whenever the DrawingView's stroke count changes. A count above zero shows
 * the undo icon and gives the draw button its main background with white text. A count of zero
 * hides the undo icon and greys the button. The activity checks that icon's visibility to decide
 * whether a save may start.
 */
package com.solvinix.mainapp.aidraw.presentation.edit

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.widget.mosaic.DrawingView
import com.solvinix.mainapp.main.R
import cn.gravity.android.getColorCompat

class MosaicCountListener(private val activity: AIDrawImgLocalReDrawActivity,bitmap: Bitmap) : DrawingView.OnCountChangedListener{
    override fun onCountChanged(count: Int) {
        activity.findViewById<ImageView>(R.id.ivLast).visibleOrGone(count > 0)
        activity.findViewById<TextView>(R.id.btnDraw).run {
            setBackgroundResource(if (count > 0) R.drawable.common_btn_bg_radius_25_main else R.drawable.common_btn_bg_radius_25_f1f1f1)
            setTextColor(if (count > 0) activity.getColorCompat(R.color.white) else activity.getColorCompat(R.color.font_f21))
        }

    }
}
