/*
 * Sets up a delete-confirmation dialog for one music item. On confirm it shows loading and asks
 * the view model to delete by music_id. On success it removes the row and shows the empty view
 * when no rows remain.
 */
package com.solvinix.mainapp.aimusic.presentation

import com.android.base.utils.android.views.ViewUtils
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aichat.presentation.dialog.ConfirmDeleteDialog
import com.solvinix.mainapp.aimusic.data.AIMusicItemData

class ShowDelTipAction(
    private val fragment: AIMusicBaseListFragment,
    private val data: AIMusicItemData,
    private val position: Int
) : (ConfirmDeleteDialog) -> Unit {

    override fun invoke(it: ConfirmDeleteDialog) {
        it.message = "确定删除当前音乐吗？"
        it.onConfirm = {
            val adapter = fragment.listAdapter
            fragment.showLoadingDialog()
            fragment.musicViewModel.listMusicDelete(data.music_id) {
                fragment.dismissLoadingDialog()
                if (it.succeed) {
                    // Removes the index that was captured when this action was built.
                    adapter.removeItemAt(position)
                    adapter.notifyDataSetChanged()
                    // 如果播放列表为空，则显示空视图
                    if (adapter.isEmpty()) {
                        fragment.emptyView?.let { ViewUtils.visible(it) }
                    }
                } else {
                    // On failure the row stays and only a toast is shown.
                    ToastUtils2.show("删除失败")
                }
            }
        }

    }

}
