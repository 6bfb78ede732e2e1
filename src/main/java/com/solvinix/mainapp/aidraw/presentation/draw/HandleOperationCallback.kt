/*
 * Applies the reply to a favorite toggle: on success it sets the clicked state of the matching
 * button and broadcasts the change on the event bus; on failure it shows a toast.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import app.logging.Logger
import com.app.base.data.api.SimpleResponse
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aidraw.data.AIDrawWorks
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus

/**
 * 收藏的回调
 */
internal class HandleOperationCallback(
    private val fragment: AIDrawBaseFragment,
    private val data: ButtonData,
    private val btnParentPos: Int,
    private val itemMsg: DrawMessage,
    private val favorite: Boolean
) : Function1<SimpleResponse, Unit> {

    override fun invoke(resp: SimpleResponse) {
        when {
            resp.succeed -> {
                try {
                    val adapter = this.fragment.drawAdapter
                    // Buttons are grouped: btnParentPos picks the group and button_key finds the
                    // button in it. An out-of-range position throws and is only logged, but the
                    // event below still fires.
                    val buttonData = itemMsg.content?.buttons?.get(btnParentPos)
                    buttonData?.list?.firstOrNull { this.data.button_key == it.button_key }?.let {
                        it.clicked = favorite
                        adapter.updateItem(itemMsg)
                    }
                } catch (e: Exception) {
                    Logger.log("error: $e")
                }

                AIDrawEventBus.AIDrawEvents.notifyWorksChanged(AIDrawWorks(messageId = itemMsg.message_id, favorite = favorite))
            }

            // An empty server message falls back to a generic favorite-failed toast.
            resp.errorMsg.isNotEmpty() -> ToastUtils2.show(resp.errorMsg)
            else -> ToastUtils2.show("收藏失败")
        }
    }
}
