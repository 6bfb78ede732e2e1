/*
 * Sets the AIVideoCreateBuilder's callback so that submitted create parameters reach the
 * fragment's extend submission through ExtendSubmitCallback.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.aivideo.dialog.AIVideoCreateBuilder

internal class ExtendDialogConfig(private val fragment: AIVideoDetailFragment) :
    (AIVideoCreateBuilder) -> Unit {
    override fun invoke(builder: AIVideoCreateBuilder) {
        builder.callback = ExtendSubmitCallback(fragment)
    }
}
