/*
 * Binds the home page's hot groups, each shown as a row holding its own vertical RecyclerView.
 * Every bind builds a fresh AIMusicHotCardAdapter with the group's position and the shared
 * callback, and fills it with that group's hotItems.
 */
package com.solvinix.mainapp.aimusic.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aimusic.data.AIMusicHomeHotItemData
import com.solvinix.mainapp.main.R

class AIMusicHomeHotAdapter(context: Context, private val callback: AIMusicHomeHotCallback?) : BaseListAdapter<AIMusicHomeHotItemData>(context) {
    /**
     * Holds only the child adapter created by the latest bind.
     */
    private var childAdapter: AIMusicHotCardAdapter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val drawView = LayoutInflater.from(context).inflate(R.layout.adapter_card_music_home_hot, parent, false)
        return ContainerViewHolder(drawView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val containerViewHolder = holder as ContainerViewHolder
        containerViewHolder.itemView.tag = position

        // A row whose item is null keeps whatever it showed before.
        getItem(position)?.let { song ->
            (containerViewHolder.findCachedViewById(R.id.rvMusicCardHotItemList) as RecyclerView).apply {
                childAdapter = AIMusicHotCardAdapter(context, position, callback)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                layoutManager = LinearLayoutManager(context)
                adapter = childAdapter
                childAdapter?.setItems(song.hotItems)
            }

            // The start line is visible only on the first group, position 0.
            ViewUtils.setVisible(containerViewHolder.findCachedViewById(R.id.lineMusicHomeHotStart)!!, position == 0)
        }

    }
}
