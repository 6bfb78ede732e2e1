/*
 * Shows an optionally titled horizontal list of recommended music from AIMusicHomeCardData through
 * an AIMusicCardAdapter. setTitle and setClickListener only store values, and bindData builds a
 * fresh adapter with the stored listener and applies the stored title. Both setters must therefore
 * be called before bindData to take effect. updateItem forwards a changed item to the current
 * adapter.
 */
package com.solvinix.mainapp.aimusic.card

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.utils.android.views.ViewUtils
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aimusic.data.AIMusicHomeCardData
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.card_ai_music_recommend.view.*

class AIMusicHomeRecommendCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseCard(context, attrs, 0) {
    private var adapter: AIMusicCardAdapter? = null
    private var clickListener: AIMusicCardListener? = null
    // Empty means no title: bindData then hides the title view and leaves the more button unwired.
    private var title: String = ""

    init {
        inflate(context, R.layout.card_ai_music_recommend, this)
    }

    override fun bindData(data: Any) {
        super.bindData(data)
        if (data is AIMusicHomeCardData) {
            ViewUtils.visible(this)
            rvMusicCardList.apply {
                // Each bind builds a new adapter, so updateItem only reaches the list from the
                // latest bind.
                this@AIMusicHomeRecommendCard.adapter = AIMusicCardAdapter(context, clickListener)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@AIMusicHomeRecommendCard.adapter
            }
            adapter?.setItems(data.items)
        }

        // This runs even when data is not AIMusicHomeCardData, so the title updates without
        // touching the list.
        if (title.isNotEmpty()) {
            ViewUtils.visible(tvMusicCardTitle)
            tvMusicCardTitle.text = title

            // Here the more button calls the listener's onRefresh.
            ViewUtils.onClick(tvMusicCardMore) { clickListener?.onRefresh() }
        } else {
            ViewUtils.gone(tvMusicCardTitle)
        }
    }

    // Ignored until a bind with AIMusicHomeCardData has created the adapter.
    fun updateItem(newData: AIMusicItemData) {
        adapter?.updateItem(newData)
    }

    fun setTitle(title: String): AIMusicHomeRecommendCard {
        this.title = title
        return this
    }

    fun setClickListener(onAIMusicHomeRecommendCardClickListener: AIMusicCardListener): AIMusicHomeRecommendCard {
        this.clickListener = onAIMusicHomeRecommendCardClickListener
        return this
    }

}
