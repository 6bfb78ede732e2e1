package com.android.base.recycler

import android.util.SparseArray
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

    private val viewCache = SparseArray<View?>()

    /** The child view with [id] under the holder's view (null when there is none). */
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findViewById(id: Int): T = containerView.findViewById<View>(id) as T

    /** Like [findViewById], remembering each view found for the holder's next bind. */
    @Suppress("UNCHECKED_CAST")
    open fun <T : View?> findViewById2(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = containerView.findViewById(id)
            viewCache.put(id, view)
        }
        return view as T
    }

    /** Aliases of [findViewById]. */
    fun <T : View?> findView(id: Int): T = findViewById(id)
    fun <T : View?> fid(id: Int): T = findViewById(id)

    /** The cached lookup of [findViewById2], untyped. */
    fun findCachedViewById(id: Int): View? = findViewById2<View?>(id)
}
