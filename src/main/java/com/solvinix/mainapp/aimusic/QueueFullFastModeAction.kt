/*
 * Turns on fast mode in each parameter object the configurer holds, then resubmits it through the
 * matching activity method.
 */
package com.solvinix.mainapp.aimusic

/**
 * 排队已满时开启快速模式并重新生成
 */
internal class QueueFullFastModeAction(private val configurer: QueueFullDialogConfigurer) : () -> Unit {

    override fun invoke() {
        // The two blocks run on their own: with both objects set, both full and split generation
        // are requested, and with neither set, the click does nothing. The flag is written on the
        // held object, so it stays true.
        configurer.fullParamsData?.let {
            it.fast_model = true
            configurer.activity.generateFullMusic(it)
        }
        configurer.splitParamsData?.let {
            it.fast_model = true
            configurer.activity.generateSplitMusic(it)
        }
    }
}
