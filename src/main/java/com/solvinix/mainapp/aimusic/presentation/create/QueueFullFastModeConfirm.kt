/*
 * Confirm action for the fast-mode queue-full tip. For each params object the setup holds, it sets
 * fast_model to true and resubmits that object through the matching fragment call. The create and
 * cover paths also set the fragment's isFastSwitch first.
 */
package com.solvinix.mainapp.aimusic.presentation.create

class QueueFullFastModeConfirm(private val setup: QueueFullFastModeSetup) : Function0<Unit> {
    override fun invoke() {
        setup.fullParamsData?.let {
            it.fast_model = true
            setup.fragment.submitFullMusic(it)
        }
        setup.createParamsData?.let {
            setup.fragment.isFastSwitch = true
            it.fast_model = true
            setup.fragment.createMusicWithParams(it)
        }
        setup.coverParamsData?.let {
            setup.fragment.isFastSwitch = true
            it.fast_model = true
            setup.fragment.submitCoverParams(it)
        }
    }
}
