/*
 * Shows the groups of a LearningHomeData in a horizontal list inside a card. The list's adapter is
 * built on the first bind and reused afterwards, with only its items replaced. The adapter
 * receives clickListener when it is constructed. A listener must therefore be set before the first
 * onBindData, and later changes do not reach the adapter.
 */
package com.solvinix.mainapp.home.presentation.learning.card

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.gravity.android.AndroidUiUtils
import com.app.base.card.BaseCard
import com.solvinix.mainapp.home.presentation.learning.data.LearningHomeData
import com.solvinix.mainapp.main.R
import ui.widget.recycler.decoration.SpaceItemDecoration

class LearningHomeTopCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    private var adapter: LearningHomeTopCardAdapter? = null
    var clickListener: LearningHomeTopCardListener? = null

    init {
        inflate(context, R.layout.card_leaingh_home_top, this)
    }

    override fun onBindData(data: Any) {
        super.onBindData(data)
        // Any other data type leaves the card unchanged.
        if (data !is LearningHomeData) return
        val layout = findViewById<RecyclerView>(R.id.rvSelectedImg)
        // Layout manager, decoration and adapter are set up only once, so repeated binds do not
        // stack spacing decorations.
        if (adapter == null) {
            adapter = LearningHomeTopCardAdapter(layout.context, clickListener)
            layout.layoutManager = LinearLayoutManager(layout.context, LinearLayoutManager.HORIZONTAL, false)
            // It passes 4dp as the first and third values and 0 for the other two.
            layout.addItemDecoration(
                SpaceItemDecoration(
                    AndroidUiUtils.dp2px(4),
                    0,
                    AndroidUiUtils.dp2px(4),
                    0
                )
            )
            layout.adapter = adapter
        }
        this.adapter?.setItems(data.groups)
    }

    /**
     * It returns the card so the call can be chained, and it must come before the first bind to
     * take effect.
     */
    fun setClickListener(onClickListener: LearningHomeTopCardListener): LearningHomeTopCard {
        this.clickListener = onClickListener
        return this
    }
}
