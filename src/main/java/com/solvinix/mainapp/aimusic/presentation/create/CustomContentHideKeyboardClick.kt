package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View
import com.android.base.utils.android.SoftKeyboardUtils

/**
 * Same as SimpleContentHideKeyboardClick: stateless, and it hides the keyboard for the clicked view.
 */
internal object CustomContentHideKeyboardClick : (View) -> Unit {

    override fun invoke(it: View) {
        SoftKeyboardUtils.hideSoftInput(it)
    }
}
