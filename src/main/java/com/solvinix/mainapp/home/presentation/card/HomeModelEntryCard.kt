/*
 * Shows the home model entries in a two-column grid when given HomeDataNew; any other data gets
 * only the base showView handling.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import com.android.base.utils.android.views.visible
import com.app.base.card.BaseCard
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.card_home_model_entry.view.*

/**
 * @param context Context
 * @param attrs AttributeSet?
 */
class HomeModelEntryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {
    init {
        inflate(context, R.layout.card_home_model_entry, this)
    }

    override fun showView(data: Any) {
        super.showView(data)
        if (data is HomeDataNew) {
            visible()

            rvHomeModelEntry.apply {
                // A new adapter is built on every showView with the listener held at that moment,
                // so setListener must run before showView for item taps to reach it. The this@
                // label is needed because inside apply the bare name adapter means the
                // RecyclerView's own adapter.
                this@HomeModelEntryCard.adapter = HomeModelEntryCardAdapter(context, listener)
                layoutManager = HackyGridLayoutManager(context, 2)
                adapter = this@HomeModelEntryCard.adapter
                // When models is null the new adapter gets no items, so the grid stays empty.
                data.models?.let { models -> this@HomeModelEntryCard.adapter?.setItems(models.items) }
            }
        }
    }

    private var adapter: HomeModelEntryCardAdapter? = null
    private var listener: HomeCommonItemListener? = null

    fun setListener(onHomeModelEntryCardClickListener: HomeCommonItemListener): HomeModelEntryCard {
        this.listener = onHomeModelEntryCardClickListener
        return this
    }
}
