/*
 * Configures the record-permission confirm dialog with fixed title, message and button texts, and
 * wires confirmation to the permission request.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.data.ConfirmDialogBuilder

internal class RecordPermissionDialogConfig(
    private val fragment: AIMusicCreateBaseFragment
) : (ConfirmDialogBuilder) -> Unit {

    override fun invoke(builder: ConfirmDialogBuilder) {
        builder.setTitle("提醒")
        // The width is given as a fraction, 0.9f.
        builder.setWidthPercent(0.9f)
        builder.setMessage("将开启您的麦克风权限用于录音")
        builder.setConfirmText("确定")
        builder.setConfirm(RecordPermissionConfirmAction(fragment))
    }
}
