/*
 * Dismisses the held CreatorNoticeDialog on click; the dialog attaches it to its close icon.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.view.View

internal class DismissOnClickListener(private val dialog: CreatorNoticeDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
