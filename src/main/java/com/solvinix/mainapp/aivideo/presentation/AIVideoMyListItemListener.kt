/*
 * Handles the actions on an item in the user's AI video list. The more button opens a popup whose
 * entries appear in the order added: re-create, delete, view prompt. Each entry delegates to the
 * list fragment or to a prompt dialog. Play needs a login, and the speed action goes straight to
 * videoSpeed.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.view.View
import com.app.base.AppContext
import com.solvinix.mainapp.aivideo.data.AIVideoItemData
import com.solvinix.mainapp.aivideo.dialog.AIVideoPromptDetailDialog
import com.solvinix.mainapp.aivideo.dialog.DialogArgs
import com.solvinix.mainapp.home.data.AgentData
import com.solvinix.mainapp.main.R
import com.syy.selecttext.ui.SelectTextTipPop

class AIVideoMyListItemListener(private val myListFragment: AIVideoMyListFragment) :
    AIVideoViewModelListAdapter.OnVideoItemClickListener {
    override fun onMoreClick(position: Int, data: AIVideoItemData, view: View) {
        val pop = SelectTextTipPop(myListFragment.requireContext(), view, false)
        pop.addItem(
            R.drawable.icon_pop_re_create,
            R.string.re_create,
            object : SelectTextTipPop.OnSeparateItemClickListener {
                override fun onClick() {
                    // Loading is shown before re-creation starts. Re-creation reuses the item's
                    // stored req as the create parameters and passes the row position and the item
                    // along.
                    myListFragment.showLoading()
                    myListFragment.startCreateVideo(
                        aiVideoCreateParamsData = data.req,
                        position = position,
                        data = data
                    )
                }
            })
        pop.addItem(
            R.drawable.icon_pop_del,
            R.string.delete,
            object : SelectTextTipPop.OnSeparateItemClickListener {
                override fun onClick() {
                    // Deletion is not done here; showDelTip receives the item and its position.
                    myListFragment.showDelTip(data, position)
                }
            })
        pop.addItem(
            R.drawable.icon_pop_view_prompt,
            R.string.see_prompt,
            object : SelectTextTipPop.OnSeparateItemClickListener {
                override fun onClick() {
                    val dialogArgs = DialogArgs(myListFragment.requireContext(), data)
                    AIVideoPromptDetailDialog(dialogArgs).show()
                }
            })
        pop.show()
    }

    override fun onPlayClick(data: AIVideoItemData, view: View) {
        // When checkLoginStatus(true) returns false, the method returns without opening anything.
        if (!AppContext.accountManager().checkLoginStatus(true)) return
        // The agent screen is opened with fromType 12 and the item converted by
        // toAIVideoDetailData.
        myListFragment.mainNavigator.openAgent(
            AgentData(
                fromType = 12, videoDetailData = data.toAIVideoDetailData()
            )
        )
    }

    override fun onSpeedClick(data: AIVideoItemData) {
        myListFragment.videoSpeed(data)
    }

}
