/*
 * Shows a horizontal row of style buttons from a ButtonsListData, plus a refresh control. Each
 * showView call makes the card visible, wires the refresh container to the listener's onRefresh,
 * and builds a new adapter that captures the current listener. setListener must therefore run
 * before showView for button clicks to reach it. Views are found through a lazily filled id cache.
 */
package com.solvinix.mainapp.aimusic.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.utils.android.views.onClick
import com.android.base.utils.android.views.visible
import com.app.base.card.BaseCard
import com.app.base.widget.recyclerview.NestRecyclerView
import com.solvinix.mainapp.aidraw.data.ButtonsListData
import com.solvinix.mainapp.main.R

class AIMusicCreateStyleSingleCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :BaseCard(context, attrs, 0) {
    init {
        inflate(context, R.layout.card_ai_music_style_single, this)
    }

    private var listener: AIMusicCreateStyleSingleCallback? = null
    private var adapter: AIMusicCreateStyleSingleCardAdapter? = null

    override fun showView(data: Any) {
        super.showView(data)
        if (data !is ButtonsListData) {
            return
        }
        visible()
        val containerRefresh = findCachedView<LinearLayout>(R.id.containerRefresh)
        containerRefresh.onClick {
            listener?.onRefresh()
        }
        val rv: NestRecyclerView = findCachedView(R.id.rvMusicCardStyleSingle)
        adapter =
            AIMusicCreateStyleSingleCardAdapter(rv.context,listener)
        val itemAnimator = rv.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
        rv.adapter = adapter
        adapter?.setItems(data.list)
    }
    fun setListener(
        listener: AIMusicCreateStyleSingleCallback
    ): AIMusicCreateStyleSingleCard {
        this.listener = listener
        // Returns this so the call can be chained after construction.
        return this
    }

    private var viewCache: HashMap<Int, View>? = null

    fun <V : View?> findCachedView(id: Int): V {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }
        // A cache hit skips findViewById. A lookup that returns null stores null, so that id is
        // searched again on the next call.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view as V
    }
}
