/*
 * Handles the two choices of an AIDrawChangePop for one message button. Both choices do the same
 * work: mark the popup as handled, set the button to state 4, and start the draw without paint.
 */
package com.solvinix.mainapp.aidraw.presentation.draw

import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.aidraw.data.DrawMessage
import com.solvinix.mainapp.aidraw.dialog.AIDrawChangePop
import kotlin.jvm.internal.Ref

class AIDrawButtonDialogCallback internal constructor(
    private val dismissedRef: Ref.BooleanRef,
    private val fragment: AIDrawBaseFragment,
    private val buttonData: ButtonData,
    private val index: Int,
    private val message: DrawMessage
) : AIDrawChangePop.OnItemClickListener {

    override fun onStrongClick() {
        // This is set before the state update. If the same ref is given to
        // AIDrawPopupDismissListener, its onDismiss then leaves the state-4 update in place.
        dismissedRef.element = true
        fragment.updateButtonState(buttonData, index, message, 4)
        fragment.handleDraw(buttonData, index, message)
    }

    override fun onSoftClick() {
        dismissedRef.element = true
        fragment.updateButtonState(buttonData, index, message, 4)
        fragment.handleDraw(buttonData, index, message)
    }
}
