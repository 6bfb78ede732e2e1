package com.solvinix.mainapp.aimusic

import android.content.Context
import android.net.Uri
import com.aliyun.upload.UploadOSSCallback
import com.lib.upload.ali.AliUploadManager
import com.lib.upload.aws.AwsUploadManager

/**
 * The body of AIMusicViewModel.realUploadFile (run on the IO dispatcher): puts the file at
 * [fileUri] into the storage under [name] ("<mid>_<file name>") through the manager of [type]
 * ("aws", else Ali); the manager reports to [callback].
 */
@Suppress("FunctionName")
internal fun RealUploadFileBody(name: String, callback: UploadOSSCallback, fileUri: Uri, type: String, context: Context) {
    if (type == "aws") {
        AwsUploadManager.getInstance().upload(context, fileUri, name, callback)
    } else {
        AliUploadManager.getInstance().upload(name, fileUri, callback)
    }
}
