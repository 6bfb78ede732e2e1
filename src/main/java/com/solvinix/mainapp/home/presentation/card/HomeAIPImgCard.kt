/*
 * Card view that shows repair entries from a HomeDataNew: a header icon, a two-column grid of
 * items and a more button. On each showView it loads the icon, builds a fresh
 * HomeAIPImgCardAdapter with the current listener, fills it from repair_entries and rebinds the
 * more button. The adapter keeps the listener it was given, so the setter must run before
 * showView.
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
import kotlinx.android.synthetic.main.card_home_ai_p_img_entry.view.*

class HomeAIPImgCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCard(context, attrs, 0) {

    private var adapter: HomeAIPImgCardAdapter? = null
    private var onHomeAIPImgEntryCardClickListener: AiEntryEventListener? = null

    init {
        inflate(context, R.layout.card_home_ai_p_img_entry, this)
    }

    override fun showView(data: Any) {
        super.showView(data)
        // Data of any other type returns early, so the card is neither shown nor refreshed.
        if (data !is HomeDataNew) {
            return
        }
        ViewUtils.visible(this)
        // The icon source is null when repair_entries is null; the grid below is then also left
        // without items.
        ImageLoader2.getInstance().display(ivHomeAIPImgEntryIcon, data.repair_entries?.icon)
        rvHomeAIPImgEntry.run {
            // Building the adapter anew on each call means the listener it holds is the one set at
            // this call.
            this@HomeAIPImgCard.adapter = HomeAIPImgCardAdapter(context, onHomeAIPImgEntryCardClickListener)
            layoutManager = HackyGridLayoutManager(context, 2)
            adapter = this@HomeAIPImgCard.adapter
        }
        data.repair_entries?.let { adapter?.setItems(it.items) }

        // The tap handler reads the listener at tap time, so unlike the grid items it sees a
        // listener set after showView.
        ViewUtils.onClick(ivHomeAIPImgEntryMore) {
            onHomeAIPImgEntryCardClickListener?.onRetry()
        }
    }

    fun setOnHomeAIPImgEntryCardClickListener(onHomeAIPImgEntryCardClickListener: AiEntryEventListener): HomeAIPImgCard {
        this.onHomeAIPImgEntryCardClickListener = onHomeAIPImgEntryCardClickListener
        return this
    }
}
