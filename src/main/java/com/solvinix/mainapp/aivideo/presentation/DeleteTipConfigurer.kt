/*
 * Configures the delete confirmation dialog for one video. Confirm deletes it on the server
 * through the fragment's view model, and only a successful response removes the row, shows the
 * empty view if the list is then empty, and toasts success. A failure only toasts.
 */
package com.solvinix.mainapp.aivideo.presentation

import com.app.base.widget.dialog.ToastUtils2
import com.android.base.utils.android.views.visible
import com.solvinix.mainapp.aichat.presentation.dialog.ConfirmDeleteDialog
import com.solvinix.mainapp.aivideo.data.AIVideoItemData

internal class DeleteTipConfigurer(
    private val fragment: AIVideoMyListFragment,
    private val data: AIVideoItemData,
    private val position: Int,
) : (ConfirmDeleteDialog) -> Unit {
    override fun invoke(dialog: ConfirmDeleteDialog) {
        dialog.message = "确定删除当前视频吗？"
        dialog.onConfirm =
            {
                val adapter = fragment.listAdapter
                fragment.showLoading()
                fragment.viewModel.delVideo(data.video_id) { response ->
                    fragment.dismissLoading()
                    if (!response.succeed) {
                        ToastUtils2.show("删除失败")
                        return@delVideo
                    }
                    // Removal uses the position captured when the dialog was built, not a video_id
                    // lookup as the bus delete does.
                    adapter.removeItemAt(position)
                    adapter.notifyDataSetChanged()
                    if (adapter.isEmpty()) {
                        fragment.emptyView?.visible()
                    }
                    ToastUtils2.show("删除成功")
                }
            }
    }
}
