/*
 * Shows the selected images in a horizontal list backed by AIDrawSelectedImgAdapter. bindData
 * builds the adapter and fills it; the other methods add, refresh or redraw items through that
 * adapter. Each call does nothing until bindData has created the adapter.
 */
package com.solvinix.mainapp.aidraw.card

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aidraw.data.AIDrawSelectedImgCardData
import com.solvinix.mainapp.aidraw.data.AIDrawSelectedImgCardItemData
import com.solvinix.mainapp.main.R
import kotlinx.android.synthetic.main.card_aidraw_seleted_img.view.*

class AIDrawSelectedImg @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseCard(context, attrs, 0) {

    init {
        ViewGroup.inflate(context, R.layout.card_aidraw_seleted_img, this)
    }

    private var selectedImgListener: SelectedImgListener? = null
    private var adapter: AIDrawSelectedImgAdapter? = null

    override fun bindData(data: Any) {
        super.bindData(data)
        if (data is AIDrawSelectedImgCardData) {
            rvSelectedImg.apply {
                // A new adapter is built on every bind and receives the listener held at that
                // moment, so setSelectedImgOnClickListener must be called before bindData.
                this@AIDrawSelectedImg.adapter = AIDrawSelectedImgAdapter(context, selectedImgListener)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@AIDrawSelectedImg.adapter
            }
            adapter?.setItems(data.selectedList)
        }

    }

    // The delete path removes the item and redraws the whole list; the other path adds the item.
    fun updateItem(itemData: AIDrawSelectedImgCardItemData, isDel: Boolean) {
        if (isDel) {
            adapter?.removeAllItems(listOf(itemData))
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.addItem(itemData)
        }
    }

    fun refreshItem(itemData: AIDrawSelectedImgCardItemData) {
        adapter?.updateItem(itemData)
    }

    fun setSelectedImgOnClickListener(selectedImgOnClickListener: SelectedImgListener): AIDrawSelectedImg {
        selectedImgListener = selectedImgOnClickListener
        return this
    }

    // Flags every AIDrawSelectedImgCardItemData in the list, then redraws everything.
    fun setQuoteVisible(isShow: Boolean) {
        adapter?.getItems()?.let { items ->
            items.forEach {
                if(it is AIDrawSelectedImgCardItemData) it.showQuoteContent = isShow
            }
            adapter?.notifyDataSetChanged()
        }
    }
}
