/*
 * Wraps the home video examples layout as a card: when showView receives HomeDataNew, the card
 * becomes visible, a new adapter is attached in a horizontal RecyclerView, and video_ex_entries
 * are loaded into it. Item taps pass through a check on
 * AppContext.getUserService().isLoggedIn(true) before reaching the card's listener, together with
 * the tapped thumbnail view. The more link goes to the listener with no check. The listener is
 * read when a tap happens, so setListener may come before or after showView. For data that is not
 * HomeDataNew, only super.showView runs.
 */
package com.solvinix.mainapp.newhome.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aivideo.data.AIVideoTipItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.main.R

class HomeVideoExamplesCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    private var adapter: AIVideoExampleHomeAdapter? = null
    private var listener: HomeAIVideoEntryCardClickListener? = null

    init {
        inflate(context, R.layout.card_home_ai_video_ex_entry, this)
    }

    override fun showView(data: Any) {
        super.showView(data)

        if (data is HomeDataNew) {
            ViewUtils.visible(this)

            val rvNewHomeAIVideoEntry = findViewById<RecyclerView>(R.id.rvNewHomeAIVideoEntry)

            // A new adapter replaces any earlier one on each showView call, so items shown before
            // are dropped along with it.
            AIVideoExampleHomeAdapter(rvNewHomeAIVideoEntry.context)
                .apply {
                    adapter = this
                    setOnItemClickListener(object : AIVideoExampleHomeAdapter.AIVideoItemClickListener {
                        override fun onItemClick(data: AIVideoTipItemData, clickView: View) {
                            // The item and its tapped view pass on only when isLoggedIn(true)
                            // returns true.
                            if (AppContext.getUserService().isLoggedIn(true))
                                listener?.onItemClick(data, clickView)
                        }
                    })
                    rvNewHomeAIVideoEntry.layoutManager =
                        LinearLayoutManager(
                            rvNewHomeAIVideoEntry.context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                    rvNewHomeAIVideoEntry.adapter = this

                    // When the entries are null, the new adapter stays empty.
                    data.video_ex_entries?.let { setItems(it) }
                }


            findViewById<TextView>(R.id.ivNewHomeAIVideoEntryMore)
                .apply {
                    // This handler is registered again on every showView call.
                    ViewUtils.onClick(this) {
                        listener?.onMoreClick()
                    }
                }
        }
    }

    /**
     * Returns the card itself, so the call can be chained.
     */
    fun setListener(onHomeAIVideoEntryCardClickListener: HomeAIVideoEntryCardClickListener) =
        apply {
            this.listener = onHomeAIVideoEntryCardClickListener
        }
}
