/*
 * Builds its layout in code when it is constructed: a padded column with a spinner above a white
 * message line, on a rounded, translucent black card. The window background is made transparent,
 * so only the card shows.
 */
package com.android.base.app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A small modal spinner with an optional message, shown while a screen waits for work. */
class LoadingDialog(context: Context) : Dialog(context) {

    private val messageView = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    init {
        val density = context.resources.displayMetrics.density
        // 16 dp in pixels, cut to an Int; for example, density 3.0 gives 48 px.
        val pad = (16 * density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                // Alpha 0xCC makes the black about 80% opaque, and toInt keeps the ARGB bits of
                // the Long literal.
                setColor(0xCC000000.toInt())
                cornerRadius = 8 * density
            }
            addView(ProgressBar(context))
            addView(messageView)
        }
        setContentView(content)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setMessage(message: CharSequence?) {
        messageView.text = message
        // A null or empty message uses GONE, so it takes up no space under the spinner.
        messageView.visibility = if (message.isNullOrEmpty()) TextView.GONE else TextView.VISIBLE
    }
}
