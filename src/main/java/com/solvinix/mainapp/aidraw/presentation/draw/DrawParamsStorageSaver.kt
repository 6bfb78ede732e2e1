/*
 * Unwraps a loaded Optional, writes its content to the draw params storage under a fixed key, and
 * then may post a check event.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.app.base.AppContext
import com.solvinix.mainapp.aidraw.data.AIDrawParamsNewData
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

/**
 * Stores the loaded draw parameters and, if asked to, posts the params check event.
 */
internal class DrawParamsStorageSaver<T>(
    private val notifyCheck: Boolean,
) : Consumer<T> {
    override fun accept(response: T) {
        // Only the raw Optional type is checked; any other value throws before anything is stored.
        val paramsResult = response as Optional<AIDrawParamsNewData>
        // An empty result stores a new AIDrawParamsNewData, so the key is overwritten on every
        // call.
        AppContext.module.drawMJParamsStorage().putEntity("data_draw_mj_params_new", paramsResult.orElse(AIDrawParamsNewData()))
        if (notifyCheck) {
            // Runs only after putEntity has returned.
            AIDrawEventBus.AIDrawEvents.get<Boolean>("receiver_ai_draw_params_check").postValue(true)
        }
    }
}
