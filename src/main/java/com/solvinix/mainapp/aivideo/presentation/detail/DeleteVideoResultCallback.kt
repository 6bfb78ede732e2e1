/*
 * Handles the delete response by hiding loading in both cases, then either broadcasting the
 * deleted video and closing the screen, or showing a long failure toast.
 */
package com.solvinix.mainapp.aivideo.presentation.detail

import cn.gravity.android.AndroidUiUtils
import com.app.base.data.api.SimpleResponse
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aivideo.data.AIVideoItemData
import com.solvinix.mainapp.aivideo.event.AiVideoBus

internal class DeleteVideoResultCallback(private val fragment: AIVideoDetailFragment) :
    (SimpleResponse) -> Unit {
    override fun invoke(response: SimpleResponse) {
        fragment.hideLoading()
        if (response.succeed) {
            fragment.fromData.toAIVideoItemData().let { itemData ->
                // ai视频删除消息
                AiVideoBus.liveBus.channel<AIVideoItemData>("receiver_ai_video_del").postValue(itemData)
                // The item is posted before one back-stack entry is popped, so listeners receive
                // the deleted item as this fragment leaves.
                AndroidUiUtils.popBackStack(fragment, false, 1)
            }
        } else {
            ToastUtils2.showLongToast("删除失败")
        }
    }
}
