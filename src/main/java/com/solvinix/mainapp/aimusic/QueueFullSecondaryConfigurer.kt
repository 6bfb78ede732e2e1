/*
 * Wires a SecondaryTipDialog so that confirm opens the subscription page and cancel opens the
 * agent screen. Both actions keep this configurer and read its activity at click time.
 */
package com.solvinix.mainapp.aimusic

import com.solvinix.mainapp.home.presentation.dialog.tip.SecondaryTipDialog

/**
 * 排队已满提示弹窗的配置
 */
internal class QueueFullSecondaryConfigurer(val activity: AIMusicNewActivity) : (SecondaryTipDialog) -> Unit {

    override fun invoke(dialog: SecondaryTipDialog) {
        dialog.onConfirm = QueueFullSubscribeAction(this)
        // Cancel (查看会员权益) opens the VIP rights.
        dialog.onCancel = QueueFullDismissAction(this)
    }
}
