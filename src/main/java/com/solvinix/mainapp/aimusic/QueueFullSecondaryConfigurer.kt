package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.home.presentation.dialog.tip.SecondaryTipDialog

/**
 * 排队已满提示弹窗的配置
 */
internal class QueueFullSecondaryConfigurer(val activity: AIMusicNewActivity) : (SecondaryTipDialog) -> Unit {

    override fun invoke(dialog: SecondaryTipDialog) {
        dialog.setOnConfirm(QueueFullSubscribeAction(this))
        // Cancel records the dismissal in the view model, not only closing.
        dialog.setOnCancel(QueueFullDismissAction(this))
    }
}
