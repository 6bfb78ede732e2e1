/*
 * Card view that shows music entry items from a HomeDataNew in a two-column grid, loads the
 * section icon and wires the more button to the listener's onDismiss. Like the other entry cards,
 * showView rebuilds the adapter each time with whatever listener is stored, so set the listener
 * before showing data. The more button's handler reads the field only when clicked, so it picks up
 * later listener changes.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.app.base.card.BaseCard
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.main.R
import kotlin.jvm.JvmOverloads

class HomeAIMusicEntryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    BaseCard(context, attrs, 0) {
    private var adapter: HomeAIMusicEntryCardAdapter? = null
    private var onHomeAIMusicEntryCardClickListener: AiEntryActionListener? = null

    init {
        inflate(context, R.layout.card_home_ai_music_entry, this)
    }

    override fun showView(data: Any) {
        super.showView(data)
        if (data is HomeDataNew) {
            visible()
            val feeds = findViewById<RecyclerView>(R.id.rvHomeAIMusicEntry)
            adapter =
                HomeAIMusicEntryCardAdapter(feeds.context, onHomeAIMusicEntryCardClickListener)
            feeds.layoutManager =
                HackyGridLayoutManager(feeds.context, 2)
            feeds.adapter = adapter
            data.music_entries?.let {
                adapter?.setItems(it.items)
            }
            // The icon URL comes from music_entries and is passed as null when that section is
            // missing.
            ImageLoader2.getImageLoader().display(
                findViewById<ImageView>(R.id.ivHomeAIMusicEntryIcon),
                data.music_entries?.icon
            )
            // The click handler is attached again on each showView call.
            findViewById<TextView>(R.id.ivHomeAIMusicEntryMore).onClick {
                onHomeAIMusicEntryCardClickListener?.onDismiss()
            }
        }
    }

    fun setOnHomeAIMusicEntryCardClickListener(onHomeAIMusicEntryCardClickListener: AiEntryActionListener): HomeAIMusicEntryCard {
        this.onHomeAIMusicEntryCardClickListener = onHomeAIMusicEntryCardClickListener
        return this
    }
}
