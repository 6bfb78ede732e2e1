/*
 * Wires a SimpleTipDialog's confirm to QueueFullAction, keeping the original
 * AIVideoCreateParamsData so that confirming resubmits that same object in fast mode.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.aivideo.data.AIVideoCreateParamsData
import com.solvinix.mainapp.home.presentation.dialog.tip.SimpleTipDialog

internal class QueueFullConfig(
    private val fragment: AIVideoDetailFragment,
    private val paramsData: AIVideoCreateParamsData
) : (SimpleTipDialog) -> Unit {
    override fun invoke(dialog: SimpleTipDialog) {
        dialog.onConfirm = QueueFullAction(fragment, paramsData)
    }
}
