/*
 * Uploads the file at a content Uri under the given name, picking the AWS or Aliyun upload manager
 * by uploadType; success and failure reach the caller only through the UploadOSSCallback.
 */
package com.solvinix.mainapp.aimusic

import android.content.Context
import android.net.Uri
import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.lib.upload.ali.AliUploadManager
import com.lib.upload.aws.AwsUploadManager

suspend fun realUploadFile(fileName:String, callback: UploadOSSCallback, fileUri: Uri, uploadType:String, context: Context) {
    // Always empty here, so the upload below always runs
    val uploadedUrl = ""
    if (uploadedUrl.isNotEmpty()) {
        callback.uploadImgOnSuccess(UploadCallbackData(fileUri, uploadedUrl))
        return
    }
    // The match is exact and case-sensitive, so "AWS", an empty string, or any other value goes to
    // Aliyun.
    if(uploadType=="aws"){
        AwsUploadManager.getInstance().uploadFile(context, fileUri, fileName, callback)
    }else{
        // The Aliyun manager takes the name before the Uri and no Context, unlike the AWS call
        // above.
        AliUploadManager.getInstance().uploadFile(fileName, fileUri, callback)
    }

}
