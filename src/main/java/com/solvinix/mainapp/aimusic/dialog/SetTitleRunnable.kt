/*
 * When run, sets a prepared SpannableStringBuilder as the text of the extend-parent dialog's title
 * view.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.text.SpannableStringBuilder
import android.widget.TextView
import com.solvinix.mainapp.main.R

internal class SetTitleRunnable(
    private val dialog: AIMusicExtendParentDialog,
    private val titleText: SpannableStringBuilder
) : Runnable {

    override fun run() {
        val titleTvView = dialog.findViewById<TextView>(R.id.tvMusicExtendParentTitle)
        // The !! throws a NullPointerException if the dialog has no such view.
        titleTvView!!.text = titleText
    }
}
