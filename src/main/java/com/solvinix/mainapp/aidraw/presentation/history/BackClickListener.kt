/*
 * Click handler for the history toolbar's back button, holding the fragment it acts on.
 */
package com.solvinix.mainapp.aidraw.presentation.history

import android.view.View
import cn.gravity.android.AndroidUiUtils

class BackClickListener(private val fragment:AIDrawHistoryFragment) :View.OnClickListener{
    override fun onClick(view: View) {
        AndroidUiUtils.popBackStack(fragment, false, 1)
    }

}
