/*
 * Handles a rename request's response. It first closes the loading dialog. On success it writes
 * the new title into the item, refreshes its row, posts it on the receiver_ai_music_name_modify
 * channel and shows a toast.
 */
package com.solvinix.mainapp.aimusic.presentation

import com.app.base.data.api.SimpleResponse
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus

class ShowMoreRenameAction(
    private val fragment: AIMusicBaseListFragment,
    private val data: AIMusicItemData,
    private val newTitle: String
) : (SimpleResponse) -> Unit {

    override fun invoke(newData: SimpleResponse) {
        fragment.dismissLoadingDialog()

        if (newData.succeed) {

            // The title changes only after the server reports success, so a failure keeps the old
            // title.
            data.title = newTitle

            // 刷新数据集
            fragment.listAdapter.updateItem(data)

            AIMusicLiveBus.channel<AIMusicItemData>("receiver_ai_music_name_modify")
                .postValue(data)

            ToastUtils2.show("修改成功")

        } else {

            ToastUtils2.show("修改失败")

        }
    }

}
