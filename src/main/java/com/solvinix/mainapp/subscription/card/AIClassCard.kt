/*
 * Card that inflates card_ai_class and, on update with AIClassData, sets up rvClass horizontally
 * with a new AIClassesAdapter filled with the data's classes. The callback must be set through
 * setCallback before update, because update hands the current callback to the new adapter.
 * scrollToNext then steps through the list and wraps to position 0 using the stored class count.
 */
package com.solvinix.mainapp.subscription.card

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.card.BaseCard
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.subscription.data.AIClassData
import kotlinx.android.synthetic.main.card_ai_class.view.*

class AIClassCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    private var adapter: AIClassesAdapter? = null
    private var callback: (List<String>) -> Unit = {}
    // This holds the last target chosen by scrollToNext and persists across calls. It is not reset
    // when update loads new data.
    private var currentPosition: Int = 0
    private var classCount: Int = 0

    init {
        inflate(getContext(), R.layout.card_ai_class, this)
    }

    override fun update(data: Any) {
        super.update(data)
        if (data is AIClassData) {
            rvClass.also {
                adapter = AIClassesAdapter(it.context, callback)
                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
                it.adapter = adapter
                adapter?.setItems(data.getClasses())
                classCount = data.getClasses().size
            }
        }
    }

    fun setCallback(callback: (List<String>) -> Unit): AIClassCard {
        this.callback = callback
        return this
    }

    // Scrolls to the item after the last visible one, wrapping to the start at the end
    fun scrollToNext() {
        // Nothing happens while a scroll is in progress or before any row is laid out, so repeated
        // calls do not stack scrolls.
        if (rvClass.scrollState == RecyclerView.SCROLL_STATE_IDLE && rvClass.childCount > 0) {
            rvClass.getChildLayoutPosition(rvClass.getChildAt(0))
            val lastVisibleItem = rvClass.getChildLayoutPosition(rvClass.getChildAt(rvClass.childCount - 1))
            // With rows 0 to 2 visible and a target of 0, the target becomes 2. If row 2 is still
            // the last visible one on the next call, the target becomes 3.
            currentPosition = if (currentPosition < lastVisibleItem)
                lastVisibleItem
            else
                currentPosition + 1
            // With 5 classes, a target of 5 wraps back to 0.
            if (currentPosition > classCount - 1)
                currentPosition = 0
            rvClass.smoothScrollToPosition(currentPosition)
        }
    }
}
