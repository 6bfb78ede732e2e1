package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.data.AIDrawImgInfoData
import io.reactivex.functions.Consumer

/**
 * Passes an empty [AIDrawImgInfoData] to [callback] on any error.
 */
internal class ErrorImgInfoHandler<T>(
    private val callback: (AIDrawImgInfoData) -> Unit,
) : Consumer<T> {
    /**
     * The error is dropped; only a fresh AIDrawImgInfoData reaches callback.
     */
    override fun accept(error: T) {
        callback(AIDrawImgInfoData())
    }
}
