/*
 * Click listener for the detail header: it builds an AIVideoDialogBuilder from the fragment's
 * context and shows an AIVideoDetailMoreDialog made from that builder.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import android.view.View
import com.solvinix.mainapp.aivideo.dialog.AIVideoDetailMoreDialog
import com.solvinix.mainapp.aivideo.dialog.AIVideoDialogBuilder

/**
 * 显示更多弹窗 (the header's right icon): download, complain.
 */
internal class SetUpHeaderListener(private val fragment: AIVideoDetailFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        AIVideoDialogBuilder(fragment.requireContext()).apply {
            // Both actions are assigned inside apply, before the builder is handed to the dialog
            // constructor, so the dialog sees them when built.
            primaryAction = SetUpHeaderDownloadClick(fragment)
            secondaryAction = SetUpHeaderGenerateClick(fragment)
        }.let { builder -> AIVideoDetailMoreDialog(builder).show() }
    }
}
