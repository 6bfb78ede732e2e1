/*
 * Card view that inflates the draw-entry layout and fills a four-column grid with the music
 * entries of a HomeDataNew. Each showView builds a new HomeAIDrawCardAdapter, passing it the tap
 * listener the card holds at that moment. The listener must therefore be set before showView,
 * since a later setter call only reaches the adapter built on the next showView.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import com.app.base.card.BaseCard
import com.android.base.utils.android.views.ViewUtils
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.card_home_ai_draw_entry.view.*

class HomeAIMusicEntryDrawCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCard(context, attrs, 0) {

    private var adapter: HomeAIDrawCardAdapter? = null
    private var onHomeAIDrawEntryCardClickListener: AiEntryTapListener? = null

    init {
        inflate(context, R.layout.card_home_ai_draw_entry, this)
    }

    override fun showView(data: Any) {
        super.showView(data)
        // Any other data type leaves the card untouched: it is neither made visible nor filled.
        if (data !is HomeDataNew) {
            return
        }
        ViewUtils.visible(this)
        // A new adapter replaces the old one on every call, so items from an earlier bind are
        // never carried over.
        rvHomeAIDrawEntry.run {
            this@HomeAIMusicEntryDrawCard.adapter = HomeAIDrawCardAdapter(context, onHomeAIDrawEntryCardClickListener)
            layoutManager = HackyGridLayoutManager(context, 4)
            adapter = this@HomeAIMusicEntryDrawCard.adapter
        }
        // When music_entries is null the new adapter gets no items and the grid shows empty.
        data.music_entries?.let { adapter?.setItems(it.items) }

    }

    // Returns the card so setup calls can be chained.
    fun setOnHomeAIDrawEntryCardClickListener(onHomeAIDrawEntryCardClickListener: AiEntryTapListener): HomeAIMusicEntryDrawCard {
        this.onHomeAIDrawEntryCardClickListener = onHomeAIDrawEntryCardClickListener
        return this
    }
}
