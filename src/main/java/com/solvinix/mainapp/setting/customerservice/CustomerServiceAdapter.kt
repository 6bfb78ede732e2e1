/*
 * Shows the customer-service chat as a list with two row layouts: messages whose u is 2 get the
 * send layout with the current user's avatar, and all others get the receive layout with text
 * only. getItemViewType picks the type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. All three must agree on the value 2. An optional listener, set
 * through setOnItemClickListener, is called when any row is clicked.
 */
package com.solvinix.mainapp.setting.customerservice

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.imageloader.ImageLoader2
import com.android.base.utils.android.views.clickThrottleFirst
import com.app.base.AppContext
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.setting.customerservice.data.CSMessage
import javax.inject.Inject

class CustomerServiceAdapter @Inject constructor(host: Fragment) :
    BaseListAdapter<CSMessage>(host.requireContext()) {

    /**
     * Stays null until setOnItemClickListener is called, and clicks before that do nothing.
     */
    private var itemClickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemClick()
    }

    fun setOnItemClickListener(onClick: ItemClickListener) {
        itemClickListener = onClick
    }

    // u == 2 marks a message sent by the current user
    override fun getItemViewType(position: Int): Int {
        val message = getItem(position) as CSMessage
        return if (message.u == 2) {
            2
        } else {
            // Every other u value, 0 or otherwise, maps to type 0, so only two layouts ever exist.
            0
        }
    }

    override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
        // A null item leaves the recycled row as it was bound before.
        if (getItem(position) == null) return
        // Stores the adapter position on the row view.
        viewHolder.itemView.tag = position

        val message = getItem(position) as CSMessage
        if (message.u == 2) {
            val tvSendMsg = viewHolder.fid<TextView>(R.id.tvSendTextMsg)
            tvSendMsg.text = message.txt
            val ivSendHead = viewHolder.fid<ShapeableImageView>(R.id.ivSendHead)
            // The avatar comes from the logged-in user and not from the message, so every sent row
            // shows the same image.
            ImageLoader2.getImageLoader().display(ivSendHead, AppContext.instance().user().hurl)
        } else {
            val tvReceiveMsg = viewHolder.fid<TextView>(R.id.tvReceiveTextMsg)
            tvReceiveMsg.text = message.txt
        }

        // The handler is set again on every bind, and the listener gets no message or position.
        viewHolder.itemView.clickThrottleFirst {
            itemClickListener?.onItemClick()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        val viewHolder: ContainerViewHolder
        if (viewType == 2) {//自己
            viewHolder = ContainerViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_cs_chat_send, parent, false))
        } else {//别人
            viewHolder = ContainerViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_cs_chat_receive, parent, false))
        }
        return viewHolder
    }
}
