/*
 * Carries share inputs: a context, a data list, a title, a model name, a session id, a mutable
 * share URL (empty by default) and an optional view-click callback.
 */
package com.solvinix.mainapp.aichat.presentation.dialog

import android.content.Context
import android.view.View

class ShareParams(
    val context: Context, val data: List<Any>, val title: String, val modelName: String,
    val sessionId: String, var shareUrl:String = "") {
    var onViewClick: ((View) -> Unit)? = null
}
