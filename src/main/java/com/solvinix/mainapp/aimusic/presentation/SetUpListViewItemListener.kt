/*
 * Handles each row action of the AI music list. Most actions first require a login, and
 * checkLogin(true) returning false ends them. An action changes the item in place, refreshes its
 * row through the fragment's adapter and sends the change to the fragment's music view model.
 */
package com.solvinix.mainapp.aimusic.presentation

import android.view.View
import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.AIMusicNewActivity
import com.solvinix.mainapp.aimusic.data.AIMusicBundleData
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.event.AIMusicLiveBus
import util.log.Logger
import cn.gravity.android.showMusicShareDialog

class SetUpListViewItemListener(private val fragment: AIMusicBaseListFragment, isPublisList: Boolean) : AIMusicViewModelListAdapter.ItemActionListener {

    override fun onItemClick(position: Int, data: AIMusicItemData) {

        if (!AppContext.userManager().checkLogin(true)) {
            return
        }
        // Flags the item and raises its play count locally before the detail-play post, so the
        // refreshed row already shows the new count (7 becomes 8).
        data.newPlay = true
        data.play = 1 + data.play
        AIMusicLiveBus.postDetailPlay(data)
        fragment.listAdapter.updateItem(data)
        fragment.musicViewModel.listMusicClick(data.music_id)
    }

    override fun onPlay(data: AIMusicItemData) {
        if (!AppContext.userManager().checkLogin(true)) {
            return
        }

        data.play += 1

        // Unlike onItemClick, this posts to the global player and leaves newPlay as it is.
        AIMusicLiveBus.postGlobalPlay(data)

        // 前台UI刷新
        fragment.listAdapter.updateItem(data)

        // 后台接口请求（更新播放计数）
        fragment.musicViewModel.listMusicClick(data.music_id)
    }

    override fun onSpeedClick(data: AIMusicItemData) {

        if (!AppContext.userManager().checkLogin(true)) {
            return
        }

        fragment.showLoadingDialog()
        // The loading dialog is closed in the callback whatever the result. On success the list
        // reloads and the fast_music flag is stored in stable storage.
        fragment.musicViewModel.musicSpeed(data.sys_task_id) { response ->
            fragment.dismissLoadingDialog()
            if (response.succeed) {
                fragment.loadData(true, true)
                AppContext.storageManager().stableStorage().putBoolean("fast_music", true)
            } else if (response.errorCode == 2017) {
                try {
                    if (fragment.activity == null || fragment.activity !is AIMusicNewActivity) {
                        return@musicSpeed
                    }
                    ((fragment.activity) as AIMusicNewActivity).showBuyLingliTipDialog(fragment.buildItemKey(data))
                } catch (e: Exception) {
                    Logger.error("error: $e")
                }
            }
        }
    }

    override fun onExtendClick(data: AIMusicItemData) {

        if (!AppContext.userManager().checkLogin(true)) {
            return
        }

        if (fragment.activity == null || fragment.activity !is AIMusicNewActivity) {
            return
        }
        // Works on a copy, so the list item itself is not changed. Only the copy is handed to the
        // activity as sameData.
        val newData = data.copy()
        newData.extend = true
        newData.newPlay = true
        (fragment.activity as AIMusicNewActivity).applyBundleData(AIMusicBundleData(sameData = newData))
    }

    override fun onLikeClick(liked: Boolean, data: AIMusicItemData) {

        if (!AppContext.userManager().checkLogin(true)) {
            return
        }

        data.is_like = liked
        // The count moves by one toward the new state: liking at 5 gives 6, and unliking at 5
        // gives 4.
        var like = data.like
        if (liked) {
            like += 1
        } else {
            like -= 1
        }

        data.like = like
        fragment.listAdapter.updateItem(data)
        fragment.musicViewModel.listMusicLike(data.music_id, liked)
    }

    /**
     * Sharing needs no login. Tapping a view in the share dialog saves it as a card through the
     * video view model.
     */
    override fun onShareClick(data: AIMusicItemData) {
        fragment.requireContext().showMusicShareDialog(data) {
            onViewClick = { view ->
                fragment.getVideoViewModel()
                    .saveCard(fragment.requireActivity(), view)
            }
        }
    }

    override fun onItemLongClick(position: Int, data: AIMusicItemData, view: View) {
        fragment.showMoreDialog(position, data)
    }

    override fun onItemMoreClick(position: Int, data: AIMusicItemData) {
        fragment.confirmDelete(position, data)
    }

}
