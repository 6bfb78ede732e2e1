package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.data.AIDrawImgInfoData
import d.b.a.a.a.a.a
import io.reactivex.functions.Consumer

/**
 * Passes the image info, or an empty [AIDrawImgInfoData] when there is none, to [callback].
 */
internal class OrElseImgInfoConsumer<T>(
    private val callback: (AIDrawImgInfoData) -> Unit,
) : Consumer<T> {
    override fun accept(response: T) {
        // Only a is checked at runtime; a null or other value throws before callback.
        val apiResult = response as a<AIDrawImgInfoData>
        val data = apiResult.f(AIDrawImgInfoData())
        callback(data)
    }
}
