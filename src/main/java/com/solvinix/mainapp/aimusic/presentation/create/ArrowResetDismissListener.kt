/*
 * Resets the simple-version arrow rotation to 0 when the popup is dismissed, the same reset a
 * version selection performs.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.widget.ImageView
import android.widget.PopupWindow
import com.solvinix.mainapp.main.R

class ArrowResetDismissListener(
    private val fragment: AIMusicCreateBaseFragment
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        fragment.requireView().findViewById<ImageView>(R.id.ivMusicSimpleVersionArrow).rotation =
            0f
    }
}
