/*
 * Stateless click handler, shared as one object, that hides the soft keyboard for the clicked
 * view.
 */
package com.solvinix.mainapp.aimusic.presentation.create

import android.view.View
import com.android.base.utils.android.SoftKeyboardUtils

internal object SimpleContentHideKeyboardClick : (View) -> Unit {

    override fun invoke(it: View) {
        SoftKeyboardUtils.hideSoftInput(it)
    }
}
