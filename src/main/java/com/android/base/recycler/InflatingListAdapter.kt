/*
 * An adapter that inflates one shared layout for every row and passes each row's item to bindItem.
 * Positions with no item are left unbound.
 */
package com.android.base.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.base.R

abstract class InflatingListAdapter<T>(context: Context, data: List<T>)
    : BaseListAdapter<T>(context, data) {

    private var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: ContainerViewHolder, position: Int) {
        // getItem gives null for positions outside the list, so bindItem is skipped there.
        getItem(position)?.let { bindItem(holder, it) }
    }

    protected abstract fun bindItem(holder: ContainerViewHolder, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        // The layout is inflated against parent without attaching to it, because RecyclerView adds
        // the row view itself.
        val view = R.layout.app_base_layout_share_item
            .let { (it as? Int)?.run { inflater.inflate(it, parent, false) } ?: it as View }
        return ContainerViewHolder(view)
    }

}
