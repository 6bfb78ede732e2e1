/*
 * Click listener holding an AddAssistantFragment and passing it to AndroidUiUtils.popBackStack with false and 1.
 */
package com.solvinix.mainapp.home.presentation.assistant

import android.view.View

import cn.gravity.android.AndroidUiUtils

internal class AddAssistantClickListener(private val fragment: AddAssistantFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        AndroidUiUtils.popBackStack(fragment, false, 1)
    }
}
