package com.android.base.recycler

import androidx.recyclerview.widget.RecyclerView
import com.android.base.foundation.data.ItemContainer

/**
 * Delegated list
 */
class AdapterList<T>(
    internalList: MutableList<T>,
    private val adapter: RecyclerView.Adapter<*>
) : ItemContainer<T> {

    /** Get list data */
    var items: MutableList<T> = internalList
        /**
         * Only this class replaces the list reference; contents stay mutable through the getter.
         */
        private set

    /**
     * Add new item at position
     * @param position position of new item
     * @param item item insert
     */
    fun addItemAt(position: Int, item: T) {
        // update data and notify if list empty
        if (items.isEmpty()) {
            // On an empty list the given position is ignored and the item goes to index 0.
            items.add(item)
            adapter.notifyItemInserted(0)
            // update data and update ui if add with exists positions
        } else {
            val basePosition = items.size
            // The notified index never exceeds the size before insertion.
            val newPosition = if (position < basePosition) position else basePosition
            items.add(newPosition, item)
            adapter.notifyItemInserted(newPosition)
        }
    }

    /**
     * Insert list items at position
     * @param position position of list items
     * @param elements data insert
     */
    fun addAllItemsAt(position: Int, elements: List<T>) {
        if (!elements.isNullOrEmpty()) {
            // add all items and notify if list empty
            if (items.isEmpty()) {
                // On an empty list the position is ignored and elements start at index 0.
                items.addAll(elements)
                adapter.notifyItemRangeInserted(0, elements.size)
                // insert at position and notify from position, limited to size
            } else {
                val basePosition = items.size
                val newPosition = if (position < basePosition) position else basePosition
                items.addAll(newPosition, elements)
                adapter.notifyItemRangeInserted(newPosition, elements.size)
            }
        }
    }

    /** Remove all items */
    fun clear() {
        items.clear()
        // Count is already zero, so a full refresh replaces per-item removal notifications.
        adapter.notifyDataSetChanged()
    }

    /** Get data list size */
    val size get() = items.size

    /**
     * Get item based on position
     * @param position item position
     */
    fun getItemAt(position: Int): T? {
        val totalCount = size
        // For size 3, positions 0..2 return items; 3 or -1 return null.
        return if (position !in 0 until totalCount) null else items[position]
    }

    /**
     * Refresh item if it exists
     * @param item item refresh
     */
    fun updateItem(item: T) {
        // Matches by equals and refreshes only the first match.
        val position = items.indexOf(item)
        if (position != -1) adapter.notifyItemChanged(position)
    }

    /**
     * Remove item if it exists in list
     * @param item item to remove
     * @return true if the item was removed
     */
    fun containsItem(item: T): Boolean {
        return if (items.isEmpty()) false
        else if (items.contains(item)) {
            // Index is taken before removal so the notification uses the item's old position;
            // remove() drops the same first match.
            val position = items.indexOf(item)
            items.remove(item)
            adapter.notifyItemRemoved(position)
            true
        } else false
    }

    /**
     * Remove item at position
     * @param position item position
     */
    fun removeItemAt(position: Int) {
        if (size > position) {
            items.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
    }

    override fun isEmpty(): Boolean {
        return size == 0
    }

    /** Remove given items if all of them are in the list */
    fun removeAllItems(elements: List<T>) {
        if (!elements.isNullOrEmpty() && items.containsAll(elements)) {
            items.removeAll(elements)
            // removeAll drops every equal occurrence at scattered positions, so a full refresh is
            // sent.
            adapter.notifyDataSetChanged()
        }
    }

    /** Replace all items with given list */
    fun setItems(elements: List<T>) {
        items.clear()
        items.addAll(elements)
        adapter.notifyDataSetChanged()
    }

    /**
     * Replace item at position
     * @param position position of item
     * @param item item update
     */
    fun setItemAt(position: Int, item: T) {
        if (size > position) {
            items[position] = item
            adapter.notifyItemChanged(position)
        }
    }

    fun setItemWithPayload(position: Int, item: T, payload: Any) {
        if (size > position) {
            items[position] = item
            // The payload reaches onBindViewHolder's payload list for a partial rebind.
            adapter.notifyItemChanged(position, payload)
        }
    }
}
