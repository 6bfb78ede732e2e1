/*
 * Routes upload callbacks for one selected audio Uri back to the create fragment. Success and
 * failure are forwarded to onUploadOssSuccessTask and onUploadOssFailureTask on the main
 * dispatcher through the fragment's lifecycleScope, with this callback passed along. Progress
 * drives the upload progress bar. The token-expiry and init callbacks only defer to the interface
 * defaults.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.net.Uri
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.aliyun.upload.UploadCallbackData
import com.aliyun.upload.UploadOSSCallback
import com.solvinix.mainapp.main.R
import app.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadFileCallback(
    val fragment: AIMusicCreateBaseFragment,
    val selectedUri: Uri
) : UploadOSSCallback
{
    override fun checkTokenExpired(expired: Boolean) {
        super.checkTokenExpired(expired)
    }

    override fun initCallback(flag: Boolean) {
        super.initCallback(flag)
    }

    override fun uploadImgOnFailure(errorMsg: String) {
        super.uploadImgOnFailure(errorMsg)
        // A null, destroyed or finishing activity drops the failure, because the null-safe
        // comparison with true then evaluates to false.
        if (fragment.activity?.let { !it.isDestroyed && !it.isFinishing } == true) {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.onUploadOssFailureTask(this@UploadFileCallback, errorMsg)
            }
        }
    }

    override fun uploadImgOnProgress(progress: Int, uri: Uri) {
        super.uploadImgOnProgress(progress, uri)
        Logger.debug("this==uploadImgOnProgress==" + progress)
        // Progress for any other Uri is logged but does not move the bar.
        if (uri == selectedUri) {
            // The view may already be gone while the upload is still running
            fragment.view?.findViewById<ProgressBar>(R.id.linearProgressRemixMusicUploadAudio)?.progress = progress
        }
    }

    override fun uploadImgOnSuccess(data: UploadCallbackData) {
        super.uploadImgOnSuccess(data)
        if (fragment.activity?.let { !it.isDestroyed && !it.isFinishing } == true) {
            Logger.debug("this==uploadOnSuccess==${data.imgHttpUrl}")
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.onUploadOssSuccessTask(this@UploadFileCallback, data)
            }
        }
    }
}
