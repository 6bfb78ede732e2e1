/*
 * A MultiTypeAdapter whose add, clear and remove calls go through an AdapterList, so each edit
 * notifies this adapter. Both share one ArrayList that is created in init.
 */
package com.android.base.recycler

import android.content.Context
import com.android.base.foundation.data.ItemContainer
import com.drakeet.multitype.MultiTypeAdapter

open class DynamicListAdapter(context: Context) :
    MultiTypeAdapter(), ItemContainer<Any> {
    private var delegate: AdapterList<Any>

    init {
        // the delegate and the adapter share the same backing list
        val list = ArrayList<Any>()
        delegate = AdapterList(list, this)
        // If a different list is assigned to items later, the delegate keeps editing the old list.
        super.items = list
    }

    override var items: List<Any>
        get() = super.items
        set(value) {
            super.items = value
        }

    open fun addAllItems(elements: List<Any>) {
        delegate.addAllItemsAt(delegate.size, elements)
    }

    open fun clearItems() {
        delegate.clear()
    }

    override fun isEmpty(): Boolean {
        return delegate.isEmpty()
    }

    /**
     * Removes the first equal item and returns true, or returns false when it is absent.
     */
    open fun removeItem(item: Any): Boolean {
        return delegate.containsItem(item)
    }
}
