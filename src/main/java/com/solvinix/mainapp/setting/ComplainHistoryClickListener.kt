package com.solvinix.mainapp.setting

import android.view.View
import cn.gravity.android.l

internal class ComplainHistoryClickListener(private val fragment: ComplainHistoryFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The clicked view is ignored; only the held fragment is passed.
        l.d0(fragment, false, 1)
    }
}
