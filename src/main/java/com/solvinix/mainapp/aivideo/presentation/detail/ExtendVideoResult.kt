/*
 * Handles the result of a video extend request. It first closes the loading dialog and the extend
 * dialog on both paths. On success it posts true to the receiver_ai_video_create bus channel and
 * pops the back stack. Otherwise it passes the error to the fragment's handler along with the
 * request params.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import cn.gravity.android.AndroidUiUtils
import com.solvinix.mainapp.aivideo.data.AIVideoCreateParamsData
import com.solvinix.mainapp.aivideo.data.AIVideoItemData
import com.solvinix.mainapp.aivideo.event.AiVideoBus

internal class ExtendVideoResult(
    private val fragment: AIVideoDetailFragment,
    private val paramsData: AIVideoCreateParamsData?
) : (AIVideoItemData) -> Unit {
    override fun invoke(data: AIVideoItemData) {
        fragment.dismissLoadingDialog()
        // getExtendDialogOf may return null, in which case no dialog is dismissed.
        AIVideoDetailFragment.getExtendDialogOf(fragment)?.dismiss()

        // Only errorCode 0 takes the success path. Any other code, such as 3, goes to
        // handleGenerateError, and a null paramsData is passed through unchanged.
        if (data.errorCode == 0) {
            AiVideoBus.instance.with<Boolean>("receiver_ai_video_create").postValue(true)
            AndroidUiUtils.popBackStack(fragment, false, 1)
        } else {
            AIVideoDetailFragment.handleGenerateError(
                fragment,
                data.errorCode,
                data.error,
                paramsData
            )
        }
    }
}
