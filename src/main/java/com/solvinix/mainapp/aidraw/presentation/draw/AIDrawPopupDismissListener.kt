/*
 * Restores a button's state when its popup closes without either choice being picked, based on the
 * shared dismissedRef flag.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import android.widget.PopupWindow
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.DrawMessage
import kotlin.jvm.internal.Ref

internal class AIDrawPopupDismissListener constructor(
    private val dismissedRef: Ref.BooleanRef,
    private val fragment: AIDrawBaseFragment,
    private val buttonData: ButtonData,
    private val index: Int,
    private val message: DrawMessage
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        if (!dismissedRef.element) {
            // A button that was already clicked goes back to state 2, and one that wasn't goes
            // back to state 1.
            val newState = if (buttonData.clicked) 2 else 1
            fragment.updateButtonState(buttonData, index, message, newState)
        }
    }
}
