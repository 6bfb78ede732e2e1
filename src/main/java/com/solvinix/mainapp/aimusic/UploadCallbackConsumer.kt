/*
 * On any Throwable, calls initCallback(false) on the upload callback; with a null callback the
 * error is silently dropped.
 */
package com.solvinix.mainapp.aimusic

import com.aliyun.upload.UploadOSSCallback
import io.reactivex.functions.Consumer

/**
 * UploadCallback错误处理器
 */
class UploadCallbackConsumer(private val callback: UploadOSSCallback?) : Consumer<Any> {
    override fun accept(t: Any) {
        val error = t as Throwable
        callback?.initCallback(false)
    }
}
