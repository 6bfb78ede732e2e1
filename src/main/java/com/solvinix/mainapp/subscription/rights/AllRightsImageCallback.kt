package com.solvinix.mainapp.subscription.rights

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.android.base.imageloader.LoadListener
import com.solvinix.mainapp.main.R

class AllRightsImageCallback(private val fragment: VipRightsFragment) : LoadListener<Drawable> {

    // Resizes the image view so its height keeps the drawable's aspect ratio at the view's width.
    override fun onLoadSuccess(resource: Drawable) {
        val width = resource.intrinsicWidth
        val height = resource.intrinsicHeight
        fragment.requireView().findViewById<ImageView>(R.id.ivAllRights).apply {
            val lp = layoutParams
            lp.height = (height.toFloat() / width * this.width).toInt()
            layoutParams = lp
        }
    }
}
