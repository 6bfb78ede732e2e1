package com.aliyun.upload

import android.net.Uri

/** An uploaded file: the local [fileUri] and the [imgHttpUrl] it is served at. */
data class UploadCallbackData(val fileUri: Uri, val imgHttpUrl: String)
