/*
 * Handles upload results for the activity, switching to the main thread through its lifecycle
 * scope before touching the UI. A failure hides the loading indicator and shows the error as a
 * toast. A success passes the returned URL to uploadMusic2, but only while the record or local
 * upload dialog is showing. Both paths stop early once the activity is finishing or destroyed, and
 * the other overrides just call their super methods.
 */
package com.solvinix.mainapp.aimusic

import android.net.Uri

import androidx.lifecycle.lifecycleScope

import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aimusic.data.AIMusicUploadParamsData

import logging.core.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AIMusicUploadFileCallback(
    private val activity: AIMusicActivity
) : UploadOSSCallback {

    override fun checkTokenExpired(value: Boolean) {
        super.checkTokenExpired(value)
    }

    override fun initCallback(value: Boolean) {
        super.initCallback(value)
    }

    override fun uploadImgOnFailure(errorMsg: String) {
        super.uploadImgOnFailure(errorMsg)
        // Checked before launching, so no UI work is queued for an activity that is going away.
        if (activity.isDestroyed || activity.isFinishing) return

        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.dismissLoading()
            Logger.log("this==uploadOnFailure==" + errorMsg)
            ToastUtils2.show("uploadOnFailure==" + errorMsg)
        }
    }

    override fun uploadImgOnProgress(progress: Int, uri: Uri) {
        super.uploadImgOnProgress(progress, uri)
    }

    override fun uploadImgOnSuccess(data: UploadCallbackData) {
        super.uploadImgOnSuccess(data)

        if (activity.isDestroyed || activity.isFinishing) return
        Logger.log("this==uploadOnSuccess==" + data.imgHttpUrl)

        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Only continue with the upload while one of the upload dialogs is still showing
            val uploadDialog = activity.uploadRecordDialog
            val uploadLDialog = activity.uploadLocalDialog
            if ((uploadLDialog == null || !uploadLDialog.isShowing) && (uploadDialog == null || !uploadDialog.isShowing)) {
                activity.dismissLoading()
                return@launch
            }

            // The uploaded file's URL, read from imgHttpUrl, becomes the parameter for the next
            // upload step.
            activity.uploadMusic(AIMusicUploadParamsData(data.imgHttpUrl))
        }
    }
}
