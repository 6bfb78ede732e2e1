/*
 * Resizes the fragment's ivAllRightsTitle once its image loads, so its height keeps the drawable's
 * aspect ratio at the view's current width.
 */
package com.solvinix.mainapp.subscription.rights

import android.graphics.drawable.Drawable
import com.android.base.imageloader.LoadListener
import kotlinx.android.synthetic.main.fragment_vip_rights.*

class RightsTitleImageCallback(private val fragment: VipRightsFragment) : LoadListener<Drawable> {
    override fun onLoadSuccess(resource: Drawable) {
        val width = resource.intrinsicWidth
        val height = resource.intrinsicHeight
        val layoutParams1 = fragment.ivAllRightsTitle.layoutParams
        // For example, a 400×200 drawable in a 1080-wide view gives 1080 × (200/400) = 540.
        layoutParams1.height = (fragment.ivAllRightsTitle.width * (height.toFloat() / width.toFloat())).toInt()
        fragment.ivAllRightsTitle.layoutParams = layoutParams1
    }
}
