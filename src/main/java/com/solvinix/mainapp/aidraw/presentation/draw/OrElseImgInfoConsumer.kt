package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.data.AIDrawImgInfoData
import common.base.data.util.lang.optional.Optional
import io.reactivex.functions.Consumer

/**
 * Passes the image info, or an empty [AIDrawImgInfoData] when there is none, to [callback].
 */
internal class OrElseImgInfoConsumer<T>(
    private val callback: (AIDrawImgInfoData) -> Unit,
) : Consumer<T> {
    override fun accept(response: T) {
        // Only a is checked at runtime; a null or other value throws before callback.
        val apiResult = response as Optional<AIDrawImgInfoData>
        val data = apiResult.orElse(AIDrawImgInfoData())
        callback(data)
    }
}
