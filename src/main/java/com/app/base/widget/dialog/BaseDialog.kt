package com.app.base.widget.dialog

import android.content.Context
import android.view.View
import android.app.Dialog
import com.app.base.R

/**
 * The base of the app's dialogs. The width and height are given as a share of the screen, the
 * alpha of the dialog and of its background can be set, and with [useDarkStatusStyle] the status
 * bar shows dark icons while the dialog is up.
 */
open class BaseDialog(
    context: Context?,
    private val useDarkStatusStyle: Boolean = false,
    style: Int = 0
) : Dialog(context!!, if (style == 0) R.style.AppBaseDialogStyle else style) {

    init {
        if (useDarkStatusStyle) {
            @Suppress("DEPRECATION")
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    fun setWidthPercent(percent: Float) {
        val window = window ?: return
        val width = (context.resources.displayMetrics.widthPixels * percent).toInt()
        window.setLayout(width, window.attributes.height)
    }

    fun setHeightPercent(percent: Float) {
        val window = window ?: return
        val height = (context.resources.displayMetrics.heightPixels * percent).toInt()
        window.setLayout(window.attributes.width, height)
    }

    /** The alpha of the dialog window itself. */
    fun setDialogAlpha(alpha: Float) {
        val window = window ?: return
        window.attributes = window.attributes.apply { this.alpha = alpha }
    }

    /** The alpha of the window's background (1 = as drawn, 0 = see-through). */
    fun setBackgroundAlpha(alpha: Float) {
        window?.decorView?.background?.alpha = (alpha * 255).toInt()
    }

    /** True when the dialog dismissed itself before it was shown (as it was built, for want of its content). */
    var dismissedUnshown = false
        private set

    override fun dismiss() {
        dismissedUnshown = !isShowing
        super.dismiss()
    }

    // Other names of the setters above.
    fun setWidthRatio(percent: Float) = setWidthPercent(percent)
    fun setWidthScale(percent: Float) = setWidthPercent(percent)
    fun setHeightRatio(percent: Float) = setHeightPercent(percent)
    fun setHeightScale(percent: Float) = setHeightPercent(percent)
}
