/*
 * Base adapter that holds its rows in its own mutable list and leaves view holder creation to
 * subclasses through createItemHolder. replaceItems swaps the list contents but calls no notify
 * method, so a refresh must be triggered separately.
 */
package com.solvinix.mainapp.widget

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder

abstract class ItemListAdapter(context: Context) : BaseListAdapter<Any>(context) {
    @JvmField
    val items = mutableListOf<Any>()

    /**
     * Only stored here; this class never reads it.
     */
    var selectedIndex: Int = 0

    override fun getItem(position: Int): Any? = items[position]

    override fun getItemCount(): Int = items.size

    override fun getItems(): List<Any> = items

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(viewGroup, viewType)
    }

    fun replaceItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
    }

    abstract fun createItemHolder(viewGroup: ViewGroup, viewType: Int): ContainerViewHolder

}
