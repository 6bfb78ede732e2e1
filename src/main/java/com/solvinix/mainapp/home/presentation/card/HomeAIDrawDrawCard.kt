/*
 * Card view that lists draw entry items from a HomeDataNew in a four-column grid and forwards taps
 * to an AiEntryTapListener. Each showView call replaces the adapter and captures the listener held
 * at that time. The listener setter therefore has to run first, and a later change only takes
 * effect at the next showView.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.app.base.card.BaseCard
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.android.base.utils.android.views.visible
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.main.R
import kotlin.jvm.JvmOverloads

class HomeAIDrawDrawCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    BaseCard(context, attrs, 0) {
    private var adapter: HomeAIDrawCardAdapter? = null
    private var onHomeAIDrawEntryCardClickListener: AiEntryTapListener? = null

    init {
        inflate(context, R.layout.card_home_ai_draw_entry, this)
    }

    override fun showView(data: Any) {
        super.showView(data)
        if (data is HomeDataNew) {
            visible()
            val feeds = findViewById<RecyclerView>(R.id.rvHomeAIDrawEntry)
            adapter =
                HomeAIDrawCardAdapter(feeds.context, onHomeAIDrawEntryCardClickListener)
            feeds.layoutManager =
                HackyGridLayoutManager(feeds.context, 4)
            feeds.adapter = adapter
            // A null draw_entries leaves the new adapter without items, so the grid shows empty.
            data.draw_entries?.let {
                adapter?.setItems(it.items)
            }
        }
    }

    /**
     * Returns this so the setter can be chained.
     */
    fun setOnHomeAIDrawEntryCardClickListener(onHomeAIDrawEntryCardClickListener: AiEntryTapListener): HomeAIDrawDrawCard {
        this.onHomeAIDrawEntryCardClickListener = onHomeAIDrawEntryCardClickListener
        return this
    }
}
