/*
 * Lists the user's AI drawing works and deletes a selected work after the user confirms. The
 * generated Hilt base class provides viewModel, favoriteAdapter, the loading indicator and
 * load-more handling. This class adds the layout, the empty view, the recycler view lookups and
 * the delete flow. A successful delete updates the list and the empty state, then posts the
 * removed work on an event bus channel.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtils2
import com.solvinix.mainapp.aidraw.data.AIDrawWorks
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.ContentEmptyView
import dagger.hilt.android.AndroidEntryPoint
import cn.gravity.android.getColorCompat
import com.app.base.widget.dialog.showConfirmDialog

@AndroidEntryPoint
class AIDrawWorksListFragment: Hilt_AIDrawWorksListFragment() {
    override fun provideLayout(): Any = R.layout.fragment_ai_draw_works_list

    /**
     * The delete request is sent only after the positive button is pressed and
     * isLoginThenLoginTrigger(true) returns true. Otherwise nothing is sent.
     */
    override fun onWorkSelected(data: AIDrawWorks) {
        requireActivity().showConfirmDialog {
            title = ""
            content = "确定删除当前作品吗？"
            positiveText = "删除"
            positiveColor = context.getColorCompat(R.color.red)
            onPositiveClick = { dialog ->
                if (AppContext.userManager().isLoginThenLoginTrigger(true)) {
                    showLoading()
                    // The loading indicator is dismissed before the result is checked, so it
                    // closes on both success and failure.
                    viewModel.delDrawImg(data.id) { response ->
                        dismissLoading()
                        if (response.succeed) {
                            favoriteAdapter.removeItem(data)
                            // Once the last work is removed, the empty view is shown because no
                            // rows remain.
                            if (favoriteAdapter.getItems().isEmpty()) {
                                getEmptyView().visible()
                            }
                            // Load-more is checked again after the list shrinks, with a condition
                            // lambda that always returns false.
                            mayLoadMore(getRecyclerView(), loadMoreController()) { false }
                            ToastUtils2.show("删除成功")
                            // Observers of the receiver_ai_draw_img_favorite_del channel receive
                            // the deleted work.
                            AIDrawEventBus.bus.channel<AIDrawWorks>("receiver_ai_draw_img_favorite_del").postValue(data)
                        } else {
                            ToastUtils2.show(response.errorMsg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses requireView, so this throws if it is called before the fragment's view exists or after
     * it has been destroyed.
     */
    override fun getEmptyView(): View {
        return requireView().findViewById<ContentEmptyView>(R.id.workEmpty)
    }

    override fun getRecyclerView(): RecyclerView {
        return requireView().findViewById<RecyclerView>(R.id.rvWorkHistory)
    }

    override fun onSetupView(view: View, savedInstanceState: Bundle?) {
        // The superclass setup runs before the empty text is set.
        super.onSetupView(view, savedInstanceState)
        val emptyView = view.findViewById<ContentEmptyView>(R.id.workEmpty)
        emptyView.setEmptyText("没有相关绘画")
    }
}
