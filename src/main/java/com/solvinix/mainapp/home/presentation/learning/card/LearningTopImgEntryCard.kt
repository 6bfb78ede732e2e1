/*
 * Shows the selectedList of an AIDrawSelectedImgCardData as a horizontal strip of
 * AIDrawSelectedImgAdapter items inside a card. No listener is passed, so taps on images, delete
 * or retry do nothing.
 */
package com.solvinix.mainapp.home.presentation.learning.card

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aidraw.data.AIDrawSelectedImgCardData
import com.solvinix.mainapp.main.R

class LearningTopImgEntryCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseCard(context, attrs, 0) {

    private var adapter: AIDrawSelectedImgAdapter? = null


    init {
        inflate(context, R.layout.card_aidraw_seleted_img, this)
    }

    override fun onBindData(data: Any) {
        super.onBindData(data)
        if (data !is AIDrawSelectedImgCardData) return
        val layout = findViewById<RecyclerView>(R.id.rvSelectedImg)
        // A fresh adapter and layout manager replace the previous ones on every bind, so no
        // adapter state carries over between binds.
        adapter = AIDrawSelectedImgAdapter(layout.context, null)
        layout.layoutManager = LinearLayoutManager(layout.context, RecyclerView.HORIZONTAL, false)
        layout.adapter = adapter
        adapter?.setItems(data.selectedList)
    }

}
