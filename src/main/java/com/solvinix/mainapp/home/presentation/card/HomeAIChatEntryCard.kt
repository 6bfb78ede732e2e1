/*
 * Card view that shows chat entry items from a HomeDataNew in a four-column grid and forwards item
 * taps to an AiEntryClickListener. showView builds a fresh adapter on every call and hands it the
 * listener stored at that moment. setOnHomeAIChatEntryCardClickListener must therefore be called
 * before showView for taps to reach it.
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

class HomeAIChatEntryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    BaseCard(context, attrs, 0) {
    private var adapter: HomeAIChatEntryCardAdapter? = null
    private var onHomeAIChatEntryCardClickListener: AiEntryClickListener? = null

    init {
        inflate(context, R.layout.card_home_ai_chat_entry, this)
    }

    override fun showView(data: Any) {
        super.showView(data)
        // Data that is not a HomeDataNew skips the visibility and list setup.
        if (data is HomeDataNew) {
            visible()
            val feeds = findViewById<RecyclerView>(R.id.rvHomeAIChatEntry)
            adapter =
                HomeAIChatEntryCardAdapter(feeds.context, onHomeAIChatEntryCardClickListener)
            feeds.layoutManager =
                HackyGridLayoutManager(feeds.context, 4)
            feeds.adapter = adapter
            // When chat_entries is null, no items are set and the grid stays empty.
            data.chat_entries?.let {
                adapter?.setItems(it.items)
            }
        }
    }

    fun setOnHomeAIChatEntryCardClickListener(onHomeAIChatEntryCardClickListener: AiEntryClickListener): HomeAIChatEntryCard {
        this.onHomeAIChatEntryCardClickListener = onHomeAIChatEntryCardClickListener
        return this
    }
}
