/*
 * When the image finishes loading, turns the drawable into a bitmap and prepares the DrawingView:
 * it clears earlier strokes, sets white paint and the brush size, installs the bitmap, and
 * attaches MosaicCountListener so later strokes update the controls.
 */
package com.solvinix.mainapp.aidraw.presentation.edit

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.android.base.imageloader.ImageLoadListener
import com.app.base.widget.mosaic.DrawingView
import com.solvinix.mainapp.main.R

class ReDrawImageCallback(private val activity: AIDrawImgLocalReDrawActivity) : ImageLoadListener<Drawable>{
    override fun onResourceReady(resource: Drawable) {

        val bitmap = resource.toBitmap()
        activity.findViewById<DrawingView?>(R.id.viewMosaic)?.run {
            reset()
            setPaintColor(ContextCompat.getColor(context, R.color.white))
            // A square image gets brush 80 and any other shape gets 160, so 1024×1024 gives 80f
            // and 1024×768 gives 160f.
            setBrushSize(if (bitmap.width == bitmap.height) 80f else 160f)
            setBitmap(bitmap)
            setOnCountChangedListener(MosaicCountListener(activity,bitmap))
        }
    }
}
