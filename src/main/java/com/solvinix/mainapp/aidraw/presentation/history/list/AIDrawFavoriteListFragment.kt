/*
 * Shows favorite AI drawings in rvFavoriteHistory, with workEmpty as its empty state. When a
 * favorite-deletion event arrives on AIDrawEventBus, it removes that work from the list.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.visible
import com.solvinix.mainapp.aidraw.data.AIDrawWorks
import com.solvinix.mainapp.aidraw.bus.AIDrawEventBus
import com.solvinix.mainapp.main.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_ai_draw_favorite_list.*

@AndroidEntryPoint
open class AIDrawFavoriteListFragment : Hilt_AIDrawFavoriteListFragment() {

    override fun onWorkSelected(works: AIDrawWorks) {
    }

    override fun provideLayout() = R.layout.fragment_ai_draw_favorite_list

    override fun subscribeEvents() {
        super.subscribeEvents()
        // This fragment is the lifecycle owner here; the payload is the removed work, which the
        // adapter matches by messageId.
        AIDrawEventBus.event<AIDrawWorks>("receiver_ai_draw_img_favorite_del").observe(this) {
            val item = it as AIDrawWorks
            favoriteAdapter.removeItem(item)
            if (favoriteAdapter.getItems().isEmpty()) {
                getEmptyView().visible()
            }
            // Re-runs the load-more check after the list shrinks, passing a lambda that returns
            // false.
            mayLoadMore(getRecyclerView(), loadMoreController()) { false }
        }
    }

    override fun getEmptyView(): View = workEmpty

    override fun getRecyclerView(): RecyclerView {
        return rvFavoriteHistory
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Sets the message that workEmpty shows when no favorites are listed.
        workEmpty.setEmptyText("没有相关绘画")
    }

}
