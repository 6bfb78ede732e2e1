/*
 * Turns any error into a failed SimpleResponse for callback. The code and message come from an
 * ApiErrorException when AndroidUiUtils.ifNotNull runs the block.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import cn.gravity.android.AndroidUiUtils
import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.exception.ApiErrorException
import io.reactivex.functions.Consumer

internal class DelDrawImgErrorConsumer<T>(private val callback: (SimpleResponse) -> Unit) : Consumer<T>{
    override fun accept(it: T) {
        // The defaults stay -1 and empty when the item is not an ApiErrorException or the block
        // does not run.
        var errorCode = -1
        var errorMsg = ""
        AndroidUiUtils.ifNotNull(it as? ApiErrorException) { e ->
            errorCode = e.code
            errorMsg = e.message ?: ""
        }
        callback(SimpleResponse(false, errorCode, errorMsg))
    }
}
