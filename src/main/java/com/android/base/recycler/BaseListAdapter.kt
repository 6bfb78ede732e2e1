package com.android.base.recycler

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.android.base.foundation.data.ItemContainer

/**
 * List adapter manager data automatically
 *
 * @constructor initial with provide context and list data
 */
abstract class BaseListAdapter<T>
/**
 * Also generates a Java constructor taking only a context, starting with an empty mutable list.
 */
@JvmOverloads
constructor(protected val context: Context, data: List<T> = mutableListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemContainer<T> {

    // always keep a private mutable copy of the given list
    private val delegate: AdapterList<T> =
        AdapterList(data.toMutableList(), this)

    /**
     * Add new item to last position
     * @param item item insert
     */
    open fun addItem(item: T) {
        delegate.addItemAt(delegate.size, item)
    }

    /**
     * Add new item at position
     * @param position position of new item
     * @param item item insert
     */
    open fun addItemAt(position: Int, item: T) {
        delegate.addItemAt(position, item)
    }

    /** Add list items  at end */
    open fun addAllItems(elements: List<T>) {
        delegate.addAllItemsAt(delegate.size, elements)
    }

    /**
     * Insert list items at position
     * @param position position of list items
     * @param elements data insert
     */
    open fun addAllItemsAt(position: Int, elements: List<T>) {
        delegate.addAllItemsAt(position, elements)
    }

    /**
     * Get item based on position
     * @param position item position
     */
    open fun getItem(position: Int): T? {
        // Out-of-range positions return null instead of throwing.
        return delegate.getItemAt(position)
    }

    override fun getItemCount(): Int {
        // Count always follows the delegate's list, so every change must go through the delegate
        // to stay in step with its notifications.
        return size()
    }

    /** Remove all items */
    open fun clearItems() {
        delegate.clear()
    }

    override fun isEmpty(): Boolean {
        return delegate.isEmpty()
    }

    /** Get data list size */
    open fun size(): Int {
        return delegate.size
    }

    /** Get list data */
    open fun getItems(): List<T> {
        // Returns the backing list itself; edits made through it send no adapter notifications.
        return delegate.items
    }

    /**
     * Refresh item, check exists
     *
     * @param item item refresh
     */
    open fun updateItem(item: T) {
        delegate.updateItem(item)
    }

    /**
     * Remove item if it exists in list
     * @param item item to remove
     * @return true if the item was removed
     */
    open fun containsItem(item: T): Boolean {
        // Removes the item as well as checking for it; callers get false when nothing was removed.
        return delegate.containsItem(item)
    }

    /** Remove item at position and notify delta data */
    open fun removeItemAt(position: Int) {
        // Positions at or past the current size are ignored.
        delegate.removeItemAt(position)
    }

    /** Remove given items if all of them are in the list */
    open fun removeAllItems(elements: List<T>) {
        // Nothing is removed unless every element is present.
        delegate.removeAllItems(elements)
    }

    /** Replace all items with given list */
    open fun setItems(elements: List<T>) {
        delegate.setItems(elements)
    }

    /**
     * Change item at position
     * @param position position of item change
     * @param item change item
     */
    open fun setItemAt(position: Int, item: T) {
        delegate.setItemAt(position, item)
    }

    /**
     * Change item at position with payload
     * @param position position of item change
     * @param item change item
     */
    protected fun setItemWithPayload(position: Int, item: T, payload: Any) {
        delegate.setItemWithPayload(position, item, payload)
    }

    /** Binding with custom payload if exists */
    protected open fun bindWithPayloads(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Default ignores the payloads and does a full bind.
        onBindViewHolder(holder, position)
    }

    /** Finally check payload is made for binding or default */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind; non-empty ones come from setItemWithPayload.
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else bindWithPayloads(holder, position, payloads)
    }

    /** Subclasses whose holders are [ContainerViewHolder]s bind here. */
    open fun onBindViewHolder(holder: ContainerViewHolder, position: Int) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContainerViewHolder) onBindViewHolder(holder, position)
    }
}
