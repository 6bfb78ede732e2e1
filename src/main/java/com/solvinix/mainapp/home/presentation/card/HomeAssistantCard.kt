/*
 * Renders assistant entries from HomeData in a RecyclerView grid and sends item and more-icon taps
 * to a CardClickListener. Call setClickListener before showView. Each showView builds a new
 * HomeAssistantCardAdapter and hands it the listener held at that moment, so a later
 * setClickListener does not reach the current adapter.
 */
package com.solvinix.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.app.base.card.BaseCard
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleIf
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import com.solvinix.mainapp.home.data.HomeData
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.card_home_assistant.view.*

class HomeAssistantCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {
    private var clickListener: CardClickListener? = null
    // Replaced on every showView call, so the adapter from an earlier bind is dropped along with
    // its items.
    private var assistantAdapter: HomeAssistantCardAdapter? = null

    init {
        ViewGroup.inflate(context, R.layout.card_home_assistant, this)
    }

    override fun bindMoreButton(data: Any) {
        ivAssistantMore?.onClick {
            // The listener is read when the icon is tapped; with none set the tap does nothing.
            clickListener?.let { it.onCardDismissed() }
        }
    }
    override fun showView(data: Any) {
        super.showView(data)
        if (data is HomeData) {
            // Only HomeData makes the card visible; any other data leaves visibility as the base
            // class set it.
            this.visible()
            rvHomeAssistant.let { rv ->
                assistantAdapter = HomeAssistantCardAdapter(rv.context, clickListener)
                rv.layoutManager = HackyGridLayoutManager(rv.context, 3)
                rv.adapter = assistantAdapter
                assistantAdapter?.setItems(data.assistants)
            }
            // The more icon is hidden whenever HomeData is bound, after its tap handler was set
            // up.
            ivAssistantMore.visibleIf(false)
        }
    }

    /**
     * 设置点击监听器
     */
    fun setClickListener(homeAssistantCardClickListener: CardClickListener):HomeAssistantCard {
       // Returns the card so this call can be chained with other setup calls.
       this.clickListener=homeAssistantCardClickListener;
        return this;
    }
}
