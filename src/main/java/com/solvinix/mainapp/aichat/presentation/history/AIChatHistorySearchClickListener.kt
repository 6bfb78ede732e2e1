/*
 * Click listener that ignores the clicked view and calls popFragment on the search fragment it holds.
 */
package com.solvinix.mainapp.aichat.presentation.history

import android.view.View
import cn.gravity.android.popFragment

class AIChatHistorySearchClickListener(private val aiChatHistorySearchFragment: AIChatHistorySearchFragment ): View.OnClickListener {
    override fun onClick(v: View?) {
        aiChatHistorySearchFragment.popFragment()
    }

}
