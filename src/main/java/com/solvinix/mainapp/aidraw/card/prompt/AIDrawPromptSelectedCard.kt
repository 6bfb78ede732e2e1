/*
 * Shows a ViewPager2 backed by a PromptSelectedPagerAdapter built from the host fragment. The
 * section data goes only to the base class, and setFragment must come first or the pager gets no
 * adapter.
 */
package com.solvinix.mainapp.aidraw.card.prompt

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.app.base.card.BaseCard
import com.solvinix.mainapp.main.R

class AIDrawPromptSelectedCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    init {
        inflate(context, R.layout.card_prompt_selected, this)
    }

    private var fragment: Fragment? = null

    fun setFragment(fragment: Fragment): AIDrawPromptSelectedCard {
        this.fragment = fragment
        return this
    }

    override fun bindData(sectionData: Any) {
        super.bindData(sectionData)
        // Each bind replaces the adapter with a new instance.
        fragment?.let { fragment ->
            findViewById<ViewPager2>(R.id.viewPagerPromptSelected).adapter =
                PromptSelectedPagerAdapter(fragment)
        }
    }
}
