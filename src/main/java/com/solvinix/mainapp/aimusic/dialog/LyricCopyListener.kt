/*
 * A long press copies the item's lyric to the clipboard, using the detail dialog's context.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.view.View
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.home.util.Util

internal class LyricCopyListener(
    private val dialog: AIMusicDetailDialog,
    private val data: AIMusicItemData
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        Util.copyToClipboard(dialog.context, data.lyric)
        // Returning true consumes the long press, so no click fires after it.
        return true
    }
}
