package com.app.base.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The base of the app's card views. A card receives its data through one binding hook, which the
 * cards name differently (bind, bindData, showView, onBindData, setCardData, update, bindParams, refresh, setUpClicks);
 * whichever of these a caller uses, the hook the card overrides runs once, followed by the hooks
 * that wire its clicks (bindClickListeners, bindEvents, ...).
 */
abstract class BaseCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding = false

    open fun bind(data: Any) = dispatch(data, "bind")
    open fun bindData(data: Any) = dispatch(data, "bindData")
    open fun showView(data: Any) = dispatch(data, "showView")
    protected open fun onBindData(data: Any) = dispatch(data, "onBindData")
    open fun setCardData(data: Any) = dispatch(data, "setCardData")
    open fun update(data: Any) = dispatch(data, "update")
    open fun bindParams(data: Any) = dispatch(data, "bindParams")
    open fun refresh(data: Any) = dispatch(data, "refresh")
    open fun setUpClicks(data: Any) = dispatch(data, "setUpClicks")
    open fun setData(data: Any) = dispatch(data, "setData")

    // Click wiring, run after the data is bound.
    open fun bindClickListeners(data: Any) {}
    open fun bindListeners(data: Any) {}
    open fun bindEvents(data: Any) {}
    open fun setEvents(data: Any) {}
    open fun initListeners(data: Any) {}
    open fun bindResetButton(data: Any) {}
    open fun bindToggle(data: Any) {}
    open fun bindMoreButton(data: Any) {}

    /**
     * Runs every binding name but [entry] (the one already running), then the click wiring. A
     * card's own hook calling its super version lands here while [binding] is set and stops.
     */
    private fun dispatch(data: Any, entry: String) {
        if (binding) return
        binding = true
        try {
            if (entry != "bind") bind(data)
            if (entry != "bindData") bindData(data)
            if (entry != "showView") showView(data)
            if (entry != "onBindData") onBindData(data)
            if (entry != "setCardData") setCardData(data)
            if (entry != "update") update(data)
            if (entry != "bindParams") bindParams(data)
            if (entry != "refresh") refresh(data)
            if (entry != "setUpClicks") setUpClicks(data)
            if (entry != "setData") setData(data)
            bindClickListeners(data)
            bindListeners(data)
            bindEvents(data)
            setEvents(data)
            initListeners(data)
            bindResetButton(data)
            bindToggle(data)
            bindMoreButton(data)
        } finally {
            binding = false
        }
    }
}
