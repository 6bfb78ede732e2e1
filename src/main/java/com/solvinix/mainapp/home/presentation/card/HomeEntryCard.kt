/*
 * Shows HomeData.entry_types in a horizontal list and links a bottom scroll bar to it. Each
 * showView builds a new adapter and LinearLayoutManager for rvHomeEntry. It then gives
 * scrollBarBottom the entry count and attaches it to that same list.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.base.card.BaseCard
import com.solvinix.mainapp.home.data.HomeData
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.card_home_entry.view.*

class HomeEntryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {
    private var adapter: HomeEntryCardAdapter? = null
    init {
        ViewGroup.inflate(context, R.layout.card_home_entry, this)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
        }
        return super.dispatchTouchEvent(event)
    }
    override fun showView(data: Any) {
        super.showView(data)
        if (data is HomeData) {
            rvHomeEntry.let { rv ->
                adapter = HomeEntryCardAdapter(rv.context, null)
                // Horizontal and not reversed, so the first entry sits at the start edge.
                rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
                rv.adapter = adapter
                adapter?.setItems(data.entry_types)
            }
            // Safe calls skip the scroll bar when the view is absent. The count is read from the
            // same list just given to setItems.
            scrollBarBottom?.bindItemCount(4, data.entry_types.size)
            scrollBarBottom?.attachToRecyclerView(rvHomeEntry)
        }
    }
}
