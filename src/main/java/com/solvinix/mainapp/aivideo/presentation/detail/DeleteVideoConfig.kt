/*
 * Fills a ConfirmDeleteDialog with the delete prompt and wires its confirm to DeleteVideoAction;
 * no cancel handler is set here.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import com.solvinix.mainapp.aichat.presentation.dialog.ConfirmDeleteDialog

internal class DeleteVideoConfig(private val fragment: AIVideoDetailFragment) :
    (ConfirmDeleteDialog) -> Unit {
    override fun invoke(dialog: ConfirmDeleteDialog) {
        dialog.message = "确定删除当前视频吗？"
        dialog.onConfirm = DeleteVideoAction(fragment)
    }
}
