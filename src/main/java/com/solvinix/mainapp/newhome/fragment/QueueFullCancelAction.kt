package com.solvinix.mainapp.newhome.fragment

/**
 * Cancel action of the queue-full tip dialog.
 */
class QueueFullCancelAction(private val setup: QueueFullDialogSetup) : () -> Unit {
    override fun invoke() {
        // Cancelling reports true as the queue state to the view model.
        setup.fragment.getViewModel().updateQueueState(true)
    }
}
