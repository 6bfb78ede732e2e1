/*
 * Shows a horizontal list of AIChatRecommend suggestions and forwards picks and refresh taps to a
 * RecommendCardListener. showView binds an AIChatRecommendList to the nested ItemAdapter: it sets
 * the chat flag, replaces the items and installs a click callback that forwards to the card's
 * listener. The chat flag picks one of two item layouts for the whole list. The refresh link is
 * shown only when there is at least one recommendation. Data of any other type is ignored.
 */
package com.solvinix.mainapp.aichat.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.hide
import com.android.base.utils.android.views.setClickListener
import com.android.base.utils.android.views.show
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aichat.data.AIChatRecommend
import com.solvinix.mainapp.aichat.data.AIChatRecommendList
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.ItemListAdapter

class AIChatRecommendCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseCard(context, attrs, 0) {

    /**
     * One adapter per card, reused across showView calls; only its items, mode and click callback
     * change.
     */
    private val adapter = ItemAdapter(context)

    init {
        inflate(context, R.layout.card_ai_chat_recommend, this)
    }

    /**
     * Set through setListener. While it is null, picks and refresh taps do nothing because of the
     * safe calls.
     */
    private var listener: RecommendCardListener? = null

    override fun showView(data: Any) {
        super.showView(data)
        if (data is AIChatRecommendList) {
            // The layout manager and adapter are assigned again on every matching showView, not
            // once in init.
            findViewById<RecyclerView>(R.id.rvRecommend).apply {
                layoutManager = LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL,
                    false)
                adapter = this@AIChatRecommendCard.adapter
            }
            adapter.setChat(data.isChat)
            adapter.replaceItems(data.recommends)
            adapter.setItemClickListener(object : ItemAdapter.OnItemClickListener {
                override fun onItemClick(recommend: AIChatRecommend) {
                    listener?.onRecommendPicked(recommend)
                }
            })

            // An empty list hides tvRefresh, so refresh is offered only while suggestions exist.
            if (data.recommends.isNotEmpty()) {
                findViewById<TextView>(R.id.tvRefresh).apply {
                    show()
                    setClickListener {
                        listener?.onRefresh()
                    }
                }
            } else {
                findViewById<TextView>(R.id.tvRefresh).hide()
            }
        }
    }



    /**
     * Returns the card itself so the call can be chained after construction.
     */
    fun setListener(listener: RecommendCardListener?): AIChatRecommendCard {
        this.listener = listener
        return this
    }

    class ItemAdapter(context: Context) : ItemListAdapter(context) {

        interface OnItemClickListener {
            fun onItemClick(recommend: AIChatRecommend)
        }

        private var chat: Boolean = true
        /**
         * As a lateinit, an item click before setItemClickListener throws
         * UninitializedPropertyAccessException. showView always sets it when it binds a list.
         */
        private lateinit var onItemClickListener: OnItemClickListener

        /**
         * Position is ignored, so every row shares one type. For example, chat true gives 1 for
         * all rows and false gives 2.
         */
        override fun getItemViewType(position: Int): Int {
            return if (chat) 1 else 2
        }

        /**
         * Type 1 inflates item_chat_recommend; any other value falls through to
         * item_assistant_recommend.
         */
        override fun createItemHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
            return when (viewType) {
                1 -> {
                    ItemViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_chat_recommend, parent, false))
                }

                else -> {
                    ItemViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_assistant_recommend, parent, false))
                }
            }
        }

        override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
            val recommend = getItem(position) as AIChatRecommend
            viewHolder.itemView.tag = position
            // The type is recomputed from the current chat flag instead of read from the holder.
            // Type 2 fills tvAssistant, and type 1 fills tvDescription.
            val viewType = if (chat) 1 else 2
            when (viewType) {
                2 -> {
                    viewHolder.containerView.findViewById<TextView>(R.id.tvAssistant).text = recommend.content
                }

                else -> {
                    viewHolder.containerView.findViewById<TextView>(R.id.tvDescription).text = recommend.content
                }
            }
            // The click listener is attached again on every bind, so it captures the
            // recommendation now shown in this row.
            viewHolder.itemView.setClickListener {
                onItemClickListener.onItemClick(recommend)
            }
        }

        fun setChat(chat: Boolean) {
            this.chat = chat
        }

        fun setItemClickListener(listener: OnItemClickListener) {
            this.onItemClickListener = listener
        }

        class ItemViewHolder(containerView: View) : ContainerViewHolder(containerView)
    }
}
