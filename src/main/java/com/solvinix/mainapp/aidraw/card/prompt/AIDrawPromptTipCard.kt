/*
 * Shows PromptTipData as a horizontal RecyclerView of tips, with an icon that hides or shows that
 * list. setClickListener must be called before bindData. If there is no listener, or the data is
 * of another type, binding returns early and the card is left as it was. Otherwise each bind makes
 * the card visible and builds a fresh PromptTipAdapter holding the listener and the tips.
 */
package com.solvinix.mainapp.aidraw.card.prompt

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aidraw.data.PromptTipData
import com.solvinix.mainapp.main.R

class AIDrawPromptTipCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    private var clickListener: PromptTipClickListener? = null
    private var tipAdapter: PromptTipAdapter? = null

    init {
        inflate(context, R.layout.card_prompt_tip, this)
    }

    /**
     * 提示词是否显示
     */
    private var tipsVisible = true

    fun setClickListener(clickListener: PromptTipClickListener?): AIDrawPromptTipCard {
        this.clickListener = clickListener
        return this
    }

    override fun bindData(sectionData: Any) {
        super.bindData(sectionData)
        if (sectionData !is PromptTipData) return
        val l = clickListener ?: return
        visible()

        tipAdapter = PromptTipAdapter(context, l)
        findViewById<RecyclerView>(R.id.rvDrawPrompt).apply {
            // Passing false for reverseLayout lays the tips out from the start edge.
            layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
            adapter = tipAdapter
        }
        tipAdapter?.setItems(sectionData.list)

        if (sectionData.list.isNotEmpty()) {
            // 提示隐藏/显示
            findViewById<ImageView>(R.id.ivDrawPromptHideShow)?.onClick {
                // The flag lives on the card and is not reset on rebind, so a list hidden by the
                // user stays hidden and the icon keeps its state across binds.
                tipsVisible = !tipsVisible
                findViewById<ImageView>(R.id.ivDrawPromptHideShow).setImageResource(
                    if (tipsVisible) R.drawable.icon_view_prompt_tip_hide
                    else R.drawable.icon_view_prompt_tip_show
                )
                findViewById<RecyclerView>(R.id.rvDrawPrompt).visibleOrGone(tipsVisible)
            }
        } else {
            // With no tips there is nothing to toggle, so the icon is removed.
            findViewById<ImageView>(R.id.ivDrawPromptHideShow)?.gone()
        }
    }
}
