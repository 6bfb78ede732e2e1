package com.android.base.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import kotlinx.android.extensions.LayoutContainer

/**
 * Base view holder, requires override LayoutContainer implements
 *
 * @constructor ViewHolder with container view
 * @param containerView view to operate
 */
@ContainerOptions(cache = CacheImplementation.SPARSE_ARRAY)
open class ContainerViewHolder(containerView: View) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {
    /**
     * Exposes the holder's root view so LayoutContainer lookups search it, cached per holder in a
     * sparse array.
     */
    override val containerView: View = containerView
}
