/*
 * Resets the simple-version arrow to zero rotation whenever the version popup is dismissed.
 */
package com.solvinix.mainapp.aimusic.card

import android.widget.ImageView
import android.widget.PopupWindow

import com.solvinix.mainapp.main.R

internal class VersionPopupDismissListener(
    private val card: AIMusicCreateCard
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val versionArrow = card.findCachedView<ImageView>(R.id.ivMusicSimpleVersionArrow)
        versionArrow.rotation = 0f
    }
}
