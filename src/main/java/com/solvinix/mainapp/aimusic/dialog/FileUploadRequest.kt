/*
 * Pairs a context and file Uri with optional success and failure callbacks.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.content.Context
import android.net.Uri

class FileUploadRequest(val context: Context, val fileUri: Uri) {
    var successCallback: (() -> Unit)? = null
    var failureCallback: (() -> Unit)? = null
}
