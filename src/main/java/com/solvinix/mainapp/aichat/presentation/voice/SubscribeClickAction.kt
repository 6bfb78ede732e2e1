/*
 * Zero-argument callback that opens the subscription screen through the fragment's main navigator,
 * with a fixed bundle built anew on each call.
 */
package com.solvinix.mainapp.aichat.presentation.voice

import com.solvinix.mainapp.subscription.data.SubscribeBundleData
import kotlin.jvm.internal.Lambda

internal class SubscribeClickAction(
    private val fragment: AIChatSpeechFragment
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.mMainNavigator
            .openSubscription(SubscribeBundleData(1, "引导订阅"))
    }
}
