/*
 * Shows a card's image URLs as a horizontally scrolling list: the layout is inflated once at
 * construction, and each bind of ContentData wires the RecyclerView to a fresh adapter filled with
 * data.urls.
 */
package com.solvinix.mainapp.aidraw.card

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aidraw.data.ContentData
import com.solvinix.mainapp.main.R

/**
 * 横向展示图片列表的卡片
 */
class AIDrawSendImg @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    BaseCard(context, attrs, 0) {
    private var adapter: SendImgAdapter? = null

    init {
        ViewGroup.inflate(context, R.layout.card_aidraw_send_img, this)
    }

    protected override fun onBindData(data: Any) {
        super.onBindData(data)

        // Any other data type goes only to the base class and leaves the list as it was; each
        // matching bind replaces the previous adapter and layout manager.
        if (data is ContentData) {
            val rvSendImg = findViewById<RecyclerView>(R.id.rvSendImg)
            adapter = SendImgAdapter(rvSendImg.getContext())
            rvSendImg.setLayoutManager(LinearLayoutManager(rvSendImg.getContext(), RecyclerView.HORIZONTAL, false))
            rvSendImg.setAdapter(adapter)
            adapter?.setItems(data.urls)
        }
    }

}
