package com.android.base.utils.android.views

import android.view.View

/** The obfuscated name some callers kept for [ViewUtils]. */
object a {
    @JvmStatic fun v(view: View) = view.visible()
    @JvmStatic fun c(view: View) = view.gone()
    @JvmStatic fun w(view: View, visible: Boolean) = view.visibleOrGone(visible)
    @JvmStatic fun s(view: View, height: Int) = view.setHeight(height)
    @JvmStatic fun <T : View> h(view: T, block: (T) -> Unit) = view.onClick(block = block)
}
