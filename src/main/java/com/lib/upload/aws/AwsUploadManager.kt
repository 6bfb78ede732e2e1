/*
 * AWS S3 form of the shared uploader, which sends the token in the x-amz-security-token header;
 * there is one instance, made on the first getInstance.
 */
package com.lib.upload.aws

import android.content.Context
import android.net.Uri
import com.aliyun.upload.UploadOSSCallback
import com.lib.upload.OssUploadManager

/** Uploads to the AWS S3 storage the server's credentials name. */
class AwsUploadManager private constructor() : OssUploadManager("x-amz-security-token") {

    /**
     * context is not used, and uri comes before name, unlike the Aliyun uploader; all three
     * methods call put the same way.
     */
    fun upload(context: Context, uri: Uri, name: String, callback: UploadOSSCallback) = put(name, uri, callback)

    fun uploadFile(context: Context, uri: Uri, name: String, callback: UploadOSSCallback) = put(name, uri, callback)

    fun uploadImg(context: Context, uri: Uri, name: String, callback: UploadOSSCallback) = put(name, uri, callback)

    companion object {
        private val INSTANCE by lazy { AwsUploadManager() }

        @JvmStatic
        fun getInstance(): AwsUploadManager = INSTANCE
    }
}
