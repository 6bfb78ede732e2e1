/*
 * Card view that shows video entries from a HomeDataNew as a header icon, a two-column grid and a
 * more button. Each showView rebuilds the grid's HomeAIVideoEntryCardAdapter with the listener
 * held at that moment, fills it from video_entries, loads the icon and rebinds the more button to
 * the listener's close callback. The listener should be set before showView, because the grid
 * adapter does not see later changes to the field.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.ViewUtils
import com.app.base.card.BaseCard
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.card_home_ai_video_entry.view.*

class HomeAIVideoEntryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCard(context, attrs, 0) {

    private var adapter: HomeAIVideoEntryCardAdapter? = null
    private var onHomeAIVideoEntryCardClickListener: AiEntryStateListener? = null

    init {
        inflate(context, R.layout.card_home_ai_video_entry, this)
    }

    override fun showView(data: Any) {
        super.showView(data)
        // Other data types return early and leave the card as it was.
        if (data !is HomeDataNew) {
            return
        }
        ViewUtils.visible(this)
        rvHomeAIVideoEntry.run {
            // A fresh adapter per call drops any items from the previous bind.
            this@HomeAIVideoEntryCard.adapter = HomeAIVideoEntryCardAdapter(context, onHomeAIVideoEntryCardClickListener)
            layoutManager = HackyGridLayoutManager(context, 2)
            adapter = this@HomeAIVideoEntryCard.adapter
        }
        // With null video_entries the grid gets no items and the icon source below is null too.
        data.video_entries?.let { adapter?.setItems(it.items) }

        ImageLoader2.getInstance().display(ivHomeAIVideoEntryIcon, data.video_entries?.icon)
        // The handler reads the listener when tapped, so a listener set after showView still gets
        // the close call.
        ViewUtils.onClick(ivHomeAIVideoEntryMore) {
            onHomeAIVideoEntryCardClickListener?.onClose()
        }
    }

    fun setOnHomeAIVideoEntryCardClickListener(onHomeAIVideoEntryCardClickListener: AiEntryStateListener): HomeAIVideoEntryCard {
        this.onHomeAIVideoEntryCardClickListener = onHomeAIVideoEntryCardClickListener
        return this
    }
}
