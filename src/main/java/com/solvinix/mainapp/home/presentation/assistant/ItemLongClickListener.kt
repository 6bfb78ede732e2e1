/*
 * Long-press handler that reports completion to the binder's current listener.
 */
package com.solvinix.mainapp.home.presentation.assistant

import android.view.View

import com.solvinix.mainapp.data.model.CardData

internal class ItemLongClickListener(private val binder: AssistantItemBinder, data: CardData) :
    View.OnLongClickListener {
    /**
     * The listener is read when the press happens, so a later setListener call takes effect;
     * returning true consumes the long press.
     */
    override fun onLongClick(view: View): Boolean {
        binder.getListener()?.onComplete()
        return true
    }
}
