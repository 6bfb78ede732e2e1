/*
 * Click listener that ignores the clicked view and calls popFragment on the fragment it was built with.
 */
package com.solvinix.mainapp.aichat.presentation.history

import android.view.View
import cn.gravity.android.popFragment

class AIChatHistoryFragmentClickListener(private val aiChatHistoryFragment: AIChatHistoryFragment) :
    View.OnClickListener {
    override fun onClick(it: View?) {
        aiChatHistoryFragment.popFragment()
    }

}
