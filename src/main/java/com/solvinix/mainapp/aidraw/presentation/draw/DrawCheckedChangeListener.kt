package com.solvinix.mainapp.aidraw.presentation.draw

import android.widget.CompoundButton
import com.solvinix.mainapp.aidraw.data.DrawMessage

/**
 * Forwards the public switch of a draw message to the adapter's listener.
 */
internal class DrawCheckedChangeListener(
    private val owner: AIDrawAdapter,
    position: Int,
    private val message: DrawMessage,
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Sends only isChecked and the captured message; with no listener on owner the change is
     * dropped.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        owner.clickListener?.onPublicChanged(isChecked, message)
    }
}
