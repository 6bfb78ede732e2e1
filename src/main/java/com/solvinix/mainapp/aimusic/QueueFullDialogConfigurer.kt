/*
 * Sets a SimpleTipDialog's confirm callback to retry generation in fast mode. The activity and the
 * two nullable parameter objects are stored here so that the action can reach them when the button
 * is pressed.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.aimusic.data.AIMusicFullParamsData
import com.solvinix.mainapp.aimusic.data.AIMusicSplitParamsData
import com.solvinix.mainapp.home.presentation.dialog.tip.SimpleTipDialog

/**
 * 排队已满时开启快速模式的弹窗配置
 */
internal class QueueFullDialogConfigurer(
    val activity: AIMusicNewActivity,
    val fullParamsData: AIMusicFullParamsData?,
    val splitParamsData: AIMusicSplitParamsData?,
) : (SimpleTipDialog) -> Unit {

    override fun invoke(dialog: SimpleTipDialog) {
        dialog.setOnConfirm(QueueFullFastModeAction(this))
    }
}
