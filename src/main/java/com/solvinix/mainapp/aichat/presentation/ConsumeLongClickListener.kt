/*
 * Long-click listener that returns true, so every long press counts as handled.
 */
package com.solvinix.mainapp.aichat.presentation

import android.view.View

internal object ConsumeLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = true
}
