/*
 * Aliyun form of the shared uploader, which sends the token in the x-oss-security-token header;
 * there is one instance, made on the first getInstance.
 */
package com.lib.upload.ali

import android.net.Uri
import com.aliyun.upload.UploadOSSCallback
import com.lib.upload.OssUploadManager

/** Uploads to the Aliyun OSS storage the server's credentials name. */
class AliUploadManager private constructor() : OssUploadManager("x-oss-security-token") {

    /**
     * All three upload methods do the same thing: they pass name and uri straight to put.
     */
    fun upload(name: String, uri: Uri, callback: UploadOSSCallback) = put(name, uri, callback)

    fun uploadFile(name: String, uri: Uri, callback: UploadOSSCallback) = put(name, uri, callback)

    fun uploadImg(name: String, uri: Uri, callback: UploadOSSCallback) = put(name, uri, callback)

    companion object {
        private val INSTANCE by lazy { AliUploadManager() }

        @JvmStatic
        fun getInstance(): AliUploadManager = INSTANCE
    }
}
