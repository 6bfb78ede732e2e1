/*
 * Any click on the attached view calls popFragment on the held AIDrawHistorySearchFragment; the
 * view argument is unused.
 */
package com.solvinix.mainapp.aidraw.presentation.history.list

import android.view.View
import cn.gravity.android.popFragment

/**
 * AI绘画历史Search Click Listener
 */
internal class AIDrawHistorySearchClickListener(val fragment: AIDrawHistorySearchFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.popFragment()
    }
}
