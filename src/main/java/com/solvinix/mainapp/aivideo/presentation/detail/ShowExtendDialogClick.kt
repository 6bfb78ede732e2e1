/*
 * Click handler that opens the fragment's extend dialog through its static showExtendDialog
 * helper.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import android.view.View

internal class ShowExtendDialogClick(private val fragment: AIVideoDetailFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        AIVideoDetailFragment.showExtendDialog(fragment)
    }
}
