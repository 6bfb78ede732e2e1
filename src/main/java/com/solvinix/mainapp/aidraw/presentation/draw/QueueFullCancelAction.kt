package com.solvinix.mainapp.aidraw.presentation.draw

internal class QueueFullCancelAction(
    private val outer: QueueFullSecondaryConfigurator
) : () -> Unit {

    /**
     * Reports that the queue-full dialog was cancelled; the navigator decides what follows.
     */
    override fun invoke() {
        outer.outer.mainNavigator.showQueueFullTip(true)
    }
}
