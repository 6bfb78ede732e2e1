/*
 * Binds a list of style buttons, showing a refresh icon for any button whose name contains 刷新 and
 * the name text for the rest. Taps go to the optional callback, which receives onRefresh for the
 * refresh button and onButtonClick with the item otherwise.
 */
package com.solvinix.mainapp.aimusic.card

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.ViewUtils
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.main.R

class AIMusicCreateStyleSingleCardAdapter(context: Context, val callback: AIMusicCreateStyleSingleCallback?) : BaseListAdapter<ButtonData>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val drawView = LayoutInflater.from(context).inflate(R.layout.adapter_card_music_style_single, parent, false)
        return ContainerViewHolder(drawView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val containerViewHolder = holder as ContainerViewHolder
        containerViewHolder.itemView.tag = position

        // Nothing is bound if the item at this position is null.
        getItem(position)?.let { song ->
            (containerViewHolder.findCachedViewById(R.id.tvMusicStyleSingleText) as TextView).text = if (song.button_name.contains("刷新")) "" else song.button_name

            // Both views are shown or hidden in either branch because holders are reused and may
            // still carry the other state.
            if (song.button_name.contains("刷新")) {
                ViewUtils.show(containerViewHolder.findCachedViewById(R.id.ivMusicStyleSingleIcon) as ImageView)
                ViewUtils.hide(containerViewHolder.findCachedViewById(R.id.tvMusicStyleSingleText) as TextView)
                (containerViewHolder.findCachedViewById(R.id.ivMusicStyleSingleIcon) as ImageView).setImageResource(R.drawable.icon_music_style_refresh)
            } else {
                ViewUtils.hide(containerViewHolder.findCachedViewById(R.id.ivMusicStyleSingleIcon) as ImageView)
                ViewUtils.show(containerViewHolder.findCachedViewById(R.id.tvMusicStyleSingleText) as TextView)
            }

            // The click listener is replaced on each bind, and with a null callback taps do
            // nothing.
            ViewUtils.setClickListener(containerViewHolder.itemView) {
                if (song.button_name.contains("刷新")){
                    callback?.onRefresh()
                } else {
                    callback?.onButtonClick(song)
                }
            }
        }
    }
}
