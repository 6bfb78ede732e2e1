/*
 * Binds chat items into rows that show a title over an image view, whose background color cycles
 * through a palette taken once from cached common configuration. The palette is read in the
 * constructor, so later config changes don't reach an existing adapter. Taps on the image go to
 * the registered listener with the position and item captured at bind time.
 */
package com.solvinix.mainapp.home.presentation.inspiration.chat

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.ViewUtils
import com.android.sdk.cache.CacheTypeToken
import com.app.base.AppContext
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.data.model.ConfigData
import com.solvinix.mainapp.home.presentation.inspiration.data.InspirationChatItemData
import com.solvinix.mainapp.main.R
import logging.core.Logger

class InspirationChatListAdapter @JvmOverloads constructor(context: Context) :
    BaseListAdapter<InspirationChatItemData>(context) {
    internal var onItemClickListener: OnItemClickListener? = null
    /**
     * Null when the config or its chat section is missing. In that case, as with an empty list,
     * rows keep whatever image drawable they had.
     */
    private var bgColors: List<String>? = ArrayList()

    init {
        // Reads synchronously from stable storage when the adapter is built, keyed by
        // "common_config" and typed through ConfigCacheType.
        val mConfig = AppContext.storageManager().stableStorage()
            .getEntity("common_config", ConfigCacheType().type) as ConfigData?
        bgColors = mConfig?.chat?.inspirationItemBgColor
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder: ContainerViewHolder = holder as ContainerViewHolder
        val view: View = itemHolder.itemView
        // The tag records the bound position on the row view for code that reads it from the view.
        view.tag = position
        val itemData = this.getItem(position) as InspirationChatItemData
        try {
            val tvTitle: TextView = itemHolder.findViewById(R.id.tvTitle)
            tvTitle.text = itemData.title
            //背景颜色
            if (!(bgColors.isNullOrEmpty())) {
                val bgSize = bgColors!!.size
                // Colors repeat by position. With 5 colors, position 7 gets index 7 % 5 = 2.
                val bgPos = position % bgSize
                val bgColor = bgColors!![bgPos]
                // A malformed color string throws IllegalArgumentException here. It is caught
                // right here, and the row gets no background color.
                val parseColor = runCatching { Color.parseColor(bgColor) }
                    .onFailure { Logger.error("error: $it") }.getOrNull()
                // A null drawable here clears the image view.
                val layoutParams = parseColor?.let { ColorDrawable(it) }
                val iVManinBg: ShapeableImageView = itemHolder.findViewById(R.id.ivManinBg)
                iVManinBg.setImageDrawable(layoutParams)
            }
            // Looked up again outside the color branch, so the click listener is set even without
            // a palette.
            val iVManinBg: ShapeableImageView = itemHolder.findViewById(R.id.ivManinBg)

            ViewUtils.setClickListener(iVManinBg) {
                // Uses the position and item captured at this bind, not a fresh adapter position.
                onItemClickListener?.onItemClick(position, itemData)
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.adapter_inspriation_chat_list, parent, false
        )
        return ContainerViewHolder(view)
    }

    fun setOnItemClickListener(onClick: OnItemClickListener) {
        onItemClickListener = onClick
    }

    /**
     * Type token that tells the cache lookup to return a ConfigData.
     */
    class ConfigCacheType : CacheTypeToken<ConfigData>()

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, item: InspirationChatItemData)
    }
}
