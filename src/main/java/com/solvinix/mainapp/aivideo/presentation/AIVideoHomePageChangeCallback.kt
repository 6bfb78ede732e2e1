/*
 * Reacts to a ViewPager2 page change by toggling the home search icon and broadcasting the new
 * position. The icon is shown only on page 0, and only when searchVisible was true at
 * construction. Every selection, including page 0, posts the position to the
 * receiver_ai_video_page_pos channel of AiVideoBus.
 */
package com.solvinix.mainapp.aivideo.presentation

import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.android.base.utils.android.views.visibleIf
import com.solvinix.mainapp.aivideo.event.AiVideoBus
import com.solvinix.mainapp.main.R

class AIVideoHomePageChangeCallback(
    private val homeFragment: AIVideoHomeFragment,
    private val searchVisible: Boolean,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val vSearch =
            homeFragment.requireView().findViewById<ImageView>(R.id.ivSearchAIVideoHome)
        vSearch.visibleIf(position == 0 && searchVisible)
        AiVideoBus.getChannel<Int>("receiver_ai_video_page_pos").postValue(position)
    }
}
