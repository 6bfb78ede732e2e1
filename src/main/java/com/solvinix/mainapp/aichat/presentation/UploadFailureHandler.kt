/*
 * On an upload error, reports failure by calling initCallback(false) on the callback, and does
 * nothing when the callback is null.
 */
package com.solvinix.mainapp.aichat.presentation

import com.aliyun.upload.UploadOSSCallback
import io.reactivex.functions.Consumer

internal class UploadFailureHandler<T> (
    val callback: UploadOSSCallback?
): Consumer<T>{
    override fun accept(it: T) {
        val throwable = it as Throwable
        callback?.initCallback(false)
    }

}
