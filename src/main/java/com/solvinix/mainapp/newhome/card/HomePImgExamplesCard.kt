/*
 * Wraps the home image examples layout as a card: when showView receives HomeDataNew, the card
 * becomes visible, a new adapter is attached in a horizontal RecyclerView, and pimg_ex_entries are
 * loaded into it. Item taps pass through a check on AppContext.getUserService().isLoggedIn(true)
 * before going to the card's listener. The more link goes straight to that listener. The listener
 * is read when a tap happens, so setListener may be called before or after showView. Any other
 * data type only reaches super.showView and changes nothing here.
 */
package com.solvinix.mainapp.newhome.card

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aipimg.data.AIPImgHomeItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.main.R

class HomePImgExamplesCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    private var adapter: AIPImgExampleHomeAdapter? = null
    private var listener: HomeAIPImgEntryCardClickListener? = null

    init {
        inflate(context, R.layout.card_home_ai_p_img_ex_entry, this)
    }

    override fun showView(data: Any) {
        super.showView(data)

        if (data is HomeDataNew) {
            ViewUtils.visible(this)

            val rvNewHomeAIPImgEntry = findViewById<RecyclerView>(R.id.rvNewHomeAIPImgEntry)

            // Each showView call builds a fresh adapter and layout manager, replacing the previous
            // adapter together with its items.
            AIPImgExampleHomeAdapter(rvNewHomeAIPImgEntry.context)
                .apply {
                    adapter = this
                    setOnItemClickListener(object : AIPImgExampleHomeAdapter.AIPImgItemClickListener {
                        override fun onItemClick(data: AIPImgHomeItemData) {
                            // The tap is forwarded only when isLoggedIn(true) returns true.
                            // Otherwise it is dropped here.
                            if (AppContext.getUserService().isLoggedIn(true))
                                listener?.onItemClick(data)
                        }
                    })
                    rvNewHomeAIPImgEntry.layoutManager =
                        LinearLayoutManager(rvNewHomeAIPImgEntry.context, RecyclerView.HORIZONTAL, false)
                    rvNewHomeAIPImgEntry.adapter = this

                    // When the entries are null, the new adapter stays empty and the list shows no
                    // items.
                    data.pimg_ex_entries?.let { setItems(it) }
                }


            findViewById<TextView>(R.id.ivNewHomeAIPImgEntryMore)
                .apply {
                    // This handler is registered again on every showView call.
                    ViewUtils.onClick(this) {
                        listener?.onMoreClick()
                    }
                }
        }
    }

    /**
     * Returns the card itself, so the call can be chained after construction.
     */
    fun setListener(onHomeAIPImgEntryCardClickListener: HomeAIPImgEntryCardClickListener) = apply {
        this.listener = onHomeAIPImgEntryCardClickListener
    }
}
