/*
 * Confirm action of the queue-full VIP dialog: it closes the fragment's queueFullDialog if one is
 * set, then opens the subscribe page with SubscribeBundleData(1, …).
 */
package com.solvinix.mainapp.aimusic.presentation.create

import com.solvinix.mainapp.subscription.data.SubscribeBundleData

class QueueFullOpenSubscribe(private val setup: QueueFullVipDialogSetup) : Function0<Unit> {
    override fun invoke() {
        setup.fragment.queueFullDialog?.dismiss()
        setup.fragment.mainNavigator.openSubscribe(
            SubscribeBundleData(1, "引导订阅")
        )
    }
}
