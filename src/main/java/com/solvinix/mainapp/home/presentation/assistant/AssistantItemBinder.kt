/*
 * Binds CardData items into item_assistant rows of a multitype RecyclerView list, showing avatar,
 * title, delete icon and hot count. The editMode and deletable flags are read only while binding,
 * so visible rows change only after the adapter rebinds them. User actions go out through one
 * AssistantItemCallback. The delete icon sends the card to onData. The item view's handler sends it to onError
 * through notifyDelete. A long press in edit mode calls onComplete through ItemLongClickListener.
 */
package com.solvinix.mainapp.home.presentation.assistant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.base.imageloader.DisplayConfig
import com.android.base.imageloader.ImageLoader
import com.android.base.imageloader.ImageLoader2
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.ViewUtils
import com.app.base.R as BaseR
import com.drakeet.multitype.ItemViewBinder
import com.google.android.material.imageview.ShapeableImageView
import com.solvinix.mainapp.callback.AssistantItemCallback
import com.solvinix.mainapp.data.model.CardData
import com.solvinix.mainapp.home.presentation.card.HotCard
import com.solvinix.mainapp.home.util.Util
import com.solvinix.mainapp.main.R
import com.qmuiteam.qmui.kotlin.onClick

import javax.inject.Inject

class AssistantItemBinder @Inject constructor() : ItemViewBinder<Any, RecyclerView.ViewHolder>() {


    /**
     * Single receiver for row actions. When it is null, every handler does nothing.
     */
    private var listener: AssistantItemCallback? = null
    private var deletable = false
    private var editMode = false
    fun isDeletable(): Boolean {
        return deletable
    }

    fun getListener(): AssistantItemCallback? {
        return listener
    }

    fun setListener(listener: AssistantItemCallback) {
        this.listener = listener
    }

    fun setEditMode(mode: Boolean) {
        editMode = mode
    }

    /**
     * Turning deletion off cancels every running animation through Util.AnimationHelper, which
     * stops the shake started in onBindViewHolder. The icons stay visible until their rows are
     * bound again.
     */
    fun setDeletable(deletable: Boolean) {
        this.deletable = deletable
        if (!deletable) {
            Util.AnimationHelper.cancelAll()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // These casts expect rows from onCreateViewHolder and items of type CardData. Any other
        // item type throws ClassCastException.
        val viewHolder = holder as ContainerViewHolder
        val data = item as CardData

        val imageLoader: ImageLoader = ImageLoader2.getImageLoader()

        // If the thumbnail fails to load, the default assistant icon is shown instead.
        imageLoader.display(
            viewHolder.findViewById2<View>(R.id.ivAvatar) as ShapeableImageView, data.thumbUrl,
            DisplayConfig.create().setErrorPlaceholder(BaseR.drawable.icon_assistant_default)
        )
        (viewHolder.findViewById2<View>(R.id.tvTitle) as TextView).text = data.title
        // Handler for the whole row. It reports the card as onError
        // through notifyDelete.
        viewHolder.itemView.onClick {
            notifyDelete(data)
        }

        // The long-press listener is attached only when the row is bound in edit mode.
        if (editMode) {
            viewHolder.itemView.setOnLongClickListener(ItemLongClickListener(this, data))
        }


        // The delete icon's handler passes the card to onData, separate from the row handler's
        // onError.
        (viewHolder.findViewById2<View>(R.id.ivDelete) as ImageView).onClick {
            listener?.onData(data)
        }

        // Visibility follows deletable on every bind. Only visible icons start shaking, so
        // setDeletable(true) followed by a rebind makes every icon shake.
        ViewUtils.setVisible(viewHolder.findViewById2<View>(R.id.ivDelete) as ImageView, deletable)
        if (deletable) {
            Util.AnimationHelper.playShake((viewHolder.findViewById2<View>(R.id.ivDelete) as ImageView))
        }

        // Edit mode hides the hot card. Otherwise the card is shown and refreshed with this item's
        // hotCount.
        if (editMode) {
            ViewUtils.hide(viewHolder.findViewById2<View>(R.id.hotCard) as HotCard)
        } else {
            ViewUtils.show(viewHolder.findViewById2<View>(R.id.hotCard) as HotCard)
            (viewHolder.findViewById2<View>(R.id.hotCard) as HotCard)
                .showHotCount(data.hotCount)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        val root: View = inflater.inflate(R.layout.item_assistant, parent, false)
        return ContainerViewHolder(root)
    }

    private fun notifyDelete(data: CardData) {
        listener?.onError(data)
    }
}
