/*
 * A card that shows the images picked for a complaint in a horizontal list. The card inflates its
 * layout when it is created. bindData then builds a fresh adapter, attaches it to the list and
 * loads the selected images. setListener has to be called before bindData, because the adapter
 * captures the listener at construction. updateSelected and refreshImage pass additions and
 * single-item refreshes to that adapter, and they do nothing until bindData has run.
 */
package com.solvinix.mainapp.setting.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aidraw.data.AIDrawSelectedImgCardData
import com.solvinix.mainapp.aidraw.data.AIDrawSelectedImgCardItemData
import com.solvinix.mainapp.main.R

class ComplainSelectedImg @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null
) : BaseCard(context, attributeSet, 0) {
    private var listener: ComplainSelectedImgListener? = null
    private var adapter: ComplainSelectedImgAdapter? = null

    init {
        View.inflate(context, R.layout.card_complain_selected_img, this)
    }

    override fun bindData(data: Any) {
        super.bindData(data)
        // Data of any other type is ignored, and the previously built adapter stays in place.
        val cardData = data as? AIDrawSelectedImgCardData ?: return
        val mRvSelectedImg = findViewById<RecyclerView>(R.id.rvSelectedImg)
        adapter = ComplainSelectedImgAdapter(mRvSelectedImg.context, listener)
        mRvSelectedImg.layoutManager = LinearLayoutManager(mRvSelectedImg.context, RecyclerView.HORIZONTAL, false)
        mRvSelectedImg.adapter = adapter
        adapter?.setItems(cardData.selectedList)
    }

    fun updateSelected(itemData: AIDrawSelectedImgCardItemData, isDel: Boolean) {
        if (isDel) {
            adapter?.containsItem(itemData)
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.addItem(itemData)
        }
    }

    fun refreshImage(itemData: AIDrawSelectedImgCardItemData) {
        adapter?.updateItem(itemData)
    }

    fun setListener(listener: ComplainSelectedImgListener): ComplainSelectedImg {
        this.listener = listener
        return this;
    }

}
