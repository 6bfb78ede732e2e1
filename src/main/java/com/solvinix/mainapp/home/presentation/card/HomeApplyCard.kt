/*
 * Card view that lists the items of a HomeAppsData in a two-column grid under a title, with an
 * optional more button. Configuration comes first: setOnHomeApplyCardClickListener and setShowMore
 * store values that showView reads, so both must be called before showView to affect that bind.
 * Each showView builds a new HomeApplyCardAdapter with the current listener, fills it and sets the
 * visibility of the more button and title. The more button's tap handler is bound separately in
 * bindMoreButton.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils
import com.app.base.card.BaseCard
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.solvinix.mainapp.home.data.HomeAppsData
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.card_home_apply.view.*

class HomeApplyCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCard(context, attrs, 0) {

    private var adapter: HomeApplyCardAdapter? = null
    // Passed to each new grid adapter in showView and read at tap time by the more button handler.
    private var onHomeApplyCardClickListener: CardActionListener? = null
    // False by default, so the more button stays gone unless setShowMore(true) runs before
    // showView.
    private var showMore: Boolean = false
    // Nothing in this class changes it, so the title is always made visible.
    private var showTitle: Boolean = true

    init {
        inflate(context, R.layout.card_home_apply, this)
    }

    // The more button's handler is bound only in bindMoreButton, not in showView. It reads the
    // listener at tap time.
    override fun bindMoreButton(data: Any) {
        // When the layout has no view with this id the button is left without a handler.
        findViewById<TextView>(R.id.ivHomeApplyCardMore)?.let {
            ViewUtils.onClick(it) {
                onHomeApplyCardClickListener?.onCardDismiss()
            }
        }
    }

    override fun showView(data: Any) {
        super.showView(data)
        // Other data types return early, leaving the card hidden and its grid unchanged.
        if (data !is HomeAppsData) {
            return
        }
        ViewUtils.visible(this)
        rvHomeApplyCardApply.run {
            // A fresh adapter each call means the listener it holds is the one set at this moment.
            this@HomeApplyCard.adapter = HomeApplyCardAdapter(context, onHomeApplyCardClickListener)
            layoutManager = HackyGridLayoutManager(context, 2)
            adapter = this@HomeApplyCard.adapter
        }
        // The item list is handed over as is, with no null or empty check here.
        adapter?.setItems(data.items)

        // Visibility is applied only here, so changing showMore after showView shows no effect
        // until the next showView.
        ivHomeApplyCardMore.run {
            ViewUtils.visibleOrGone(this, showMore)
        }
        tvHomeApplyCardTitle.run {
            ViewUtils.visibleOrGone(this, showTitle)
        }
    }

    fun setOnHomeApplyCardClickListener(onHomeApplyCardClickListener: CardActionListener): HomeApplyCard {
        this.onHomeApplyCardClickListener = onHomeApplyCardClickListener
        return this
    }

    // Returns the card so it can be chained with the listener setter.
    fun setShowMore(isShowMore: Boolean): HomeApplyCard {
        showMore = isShowMore
        return this
    }
}
