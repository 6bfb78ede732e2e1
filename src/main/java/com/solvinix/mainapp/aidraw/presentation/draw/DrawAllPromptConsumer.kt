/*
 * Casts the result to Optional<DrawAllPromptData>, calls its f with a new instance, and stores the return
 * value in disk cache under "data_draw_mj_prompt".
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.app.base.AppContext
import com.solvinix.mainapp.aidraw.data.DrawAllPromptData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

internal val DrawAllPromptConsumer = Consumer<Any> { apiResult ->
    val result = (apiResult as Optional<DrawAllPromptData>).orElse(DrawAllPromptData())
    AppContext.diskCache.drawMJPromptStorage().put("data_draw_mj_prompt", result)
}
