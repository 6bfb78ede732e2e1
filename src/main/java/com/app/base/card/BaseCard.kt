package com.app.base.card

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout

/**
 * The base of the app's card views. A card receives its data through one binding hook, which the
 * cards name differently (bindData, showView, onBindData, setCardData, update, bindParams, k, f);
 * whichever of these a caller uses, the hook the card overrides runs once, followed by the hooks
 * that wire its clicks (bindClickListeners, bindEvents, ...).
 */
abstract class BaseCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding = false
    private val cachedViews = SparseArray<View>()

    open fun bindData(data: Any) = bind(data, "bindData")
    open fun showView(data: Any) = bind(data, "showView")
    open fun onBindData(data: Any) = bind(data, "onBindData")
    open fun setCardData(data: Any) = bind(data, "setCardData")
    open fun update(data: Any) = bind(data, "update")
    open fun bindParams(data: Any) = bind(data, "bindParams")
    open fun k(data: Any) = bind(data, "k")
    open fun f(data: Any) = bind(data, "f")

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
    private fun bind(data: Any, entry: String) {
        if (binding) return
        binding = true
        try {
            if (entry != "bindData") bindData(data)
            if (entry != "showView") showView(data)
            if (entry != "onBindData") onBindData(data)
            if (entry != "setCardData") setCardData(data)
            if (entry != "update") update(data)
            if (entry != "bindParams") bindParams(data)
            if (entry != "k") k(data)
            if (entry != "f") f(data)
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

    /** Finds a view of the card by id once and keeps it for later calls. */
    fun findCachedView(id: Int): View? {
        cachedViews[id]?.let { return it }
        val view = findViewById<View>(id) ?: return null
        cachedViews.put(id, view)
        return view
    }

    fun findCachedViewById(id: Int): View? = findCachedView(id)
}
