package com.solvinix.mainapp.aimusic

/**
 * 排队已满提示弹窗：关闭
 */
internal class QueueFullDismissAction(private val configurer: QueueFullSecondaryConfigurer) : () -> Unit {

    override fun invoke() {
        // Sets the view model's queue-dismissed flag to true.
        configurer.activity.viewModel().setQueueDismissed(true)
    }
}
