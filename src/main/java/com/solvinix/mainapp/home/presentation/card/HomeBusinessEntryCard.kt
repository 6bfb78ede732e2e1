/*
 * Shows HomeData.new_year_entries as a grid with span count 5. Each showView call creates a new
 * HomeBusinessEntryCardAdapter and layout manager for rvHomeBusinessEntry, replacing the earlier
 * ones.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.app.base.card.BaseCard
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.solvinix.mainapp.home.data.HomeData
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.card_home_business_entry.view.*

class HomeBusinessEntryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {
    private var adapter: HomeBusinessEntryCardAdapter? = null

    init {
        ViewGroup.inflate(context, R.layout.card_home_business_entry, this)
    }

    override fun showView(data: Any) {
        super.showView(data)
        // Data of any other type leaves the list showing whatever was bound before.
        if (data is HomeData) {
            rvHomeBusinessEntry.let { rv ->
                adapter = HomeBusinessEntryCardAdapter(rv.context, null)
                rv.layoutManager = HackyGridLayoutManager(rv.context, 5)
                rv.adapter = adapter
                adapter?.setItems(data.new_year_entries)
            }
        }
    }
}
