/*
 * Click listener holding an AddAssistantFragment and passing it to l.d0 with false and 1.
 */
package com.solvinix.mainapp.home.presentation.assistant

import android.view.View

import cn.gravity.android.l

internal class AddAssistantClickListener(private val fragment: AddAssistantFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        l.d0(fragment, false, 1)
    }
}
