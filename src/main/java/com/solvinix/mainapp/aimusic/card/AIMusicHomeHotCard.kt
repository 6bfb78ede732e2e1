/*
 * Shows a titled horizontal list of hot items from AIMusicHomeHotData through an
 * AIMusicHomeHotAdapter. The host chains setTitle and setClickListener, then calls bindData, which
 * builds a fresh adapter holding the current listener. updateItem later replaces one child entry
 * inside one list item. The listener is handed to the adapter when it is built, so
 * setClickListener must come before bindData for item clicks to reach it.
 */
package com.solvinix.mainapp.aimusic.card

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.utils.android.views.ViewUtils
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aimusic.data.AIMusicHomeHotData
import com.solvinix.mainapp.aimusic.data.AIMusicHomeHotItemData
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.card_ai_music_home_hot.view.*

class AIMusicHomeHotCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseCard(context, attrs, 0) {
    private var adapter: AIMusicHomeHotAdapter? = null
    private var clickListener: AIMusicHomeHotCallback? = null

    init {
        inflate(context, R.layout.card_ai_music_home_hot, this)
    }

    override fun bindData(data: Any) {
        super.bindData(data)
        if (data is AIMusicHomeHotData) {
            ViewUtils.visible(this)
            rvMusicCardHotList.apply {
                // Each bind replaces the adapter, so updateItem always works on the latest list.
                this@AIMusicHomeHotCard.adapter = AIMusicHomeHotAdapter(context, clickListener)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@AIMusicHomeHotCard.adapter
            }
            adapter?.setItems(data.items)

            // The lambda reads clickListener when tapped, so a later setClickListener still
            // affects the more button.
            ViewUtils.onClick(tvMusicCardHotMore) { clickListener?.onMoreClick() }
        }
    }

    // pIndex picks the list item and cIndex must be a valid index into its hotItems, or the
    // assignment throws. Does nothing before the first bind or when the item is not an
    // AIMusicHomeHotItemData.
    fun updateItem(pIndex: Int, cIndex: Int, newData: AIMusicItemData) {
        val item = adapter?.getItem(pIndex)
        if (item is AIMusicHomeHotItemData) {
            item.hotItems[cIndex] = newData
            adapter?.updateItem(item)
        }
    }

    fun setTitle(title: String): AIMusicHomeHotCard {
        tvMusicCardHotTitle.text = title
        return this
    }

    fun setClickListener(onAIMusicHomeHotCardClickListener: AIMusicHomeHotCallback): AIMusicHomeHotCard {
        this.clickListener = onAIMusicHomeHotCardClickListener
        return this
    }

}
