package com.solvinix.mainapp.aidraw.presentation.draw

import com.aliyun.upload.UploadOSSCallback
import io.reactivex.functions.Consumer

/**
 * Tells the upload callback, if any, that initialisation failed.
 */
internal class OssUploadFailureHandler<T>(
    private val callback: UploadOSSCallback?,
) : Consumer<T> {
    /**
     * The error is ignored; with no callback set, nothing happens at all.
     */
    override fun accept(error: T) {
        callback?.initCallback(false)
    }
}
