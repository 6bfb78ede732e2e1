/*
 * Card that shows the selected files as a horizontal list; binding builds a fresh adapter from the
 * card data, and the other methods forward edits to that adapter.
 */
package com.solvinix.mainapp.aichat.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aichat.data.AIChatSelectedFileCardData
import com.solvinix.mainapp.aichat.data.AIChatSelectedFileCardItemData
import com.solvinix.mainapp.main.R

class AIChatSelectedFile @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : BaseCard(context, attributeSet, DEFAULT_FLAGS) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Null until the first bindData, so every edit method does nothing before binding.
     */
    private var adapter: AIChatSelectedFileAdapter? = null
    private var listener: AIChatSelectedFileListener? = null


    init {
        inflate(context, R.layout.card_ai_chat_seleted_file, this)
    }


    override fun bindData(data: Any) {
        super.bindData(data)

        if (data is AIChatSelectedFileCardData) {
            findViewById<RecyclerView>(R.id.rvSelectedFile).apply {
                // The adapter takes the listener held at this moment, so
                // setSelectedImgOnClickListener must be called before binding; each bind also
                // replaces the previous adapter and its items.
                this@AIChatSelectedFile.adapter = AIChatSelectedFileAdapter(context,listener)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@AIChatSelectedFile.adapter
                this@AIChatSelectedFile.adapter?.apply {
                    setItems(data.selectedList)
                }
            }
        }
    }

    /**
     * Empties the adapter's list; reload does the same.
     */
    fun refresh(){
        adapter?.clearItems()
    }

    /**
     * When isDel is false, itemData is appended to the list.
     */
    fun updateItem(itemData: AIChatSelectedFileCardItemData, isDel:Boolean){
        if(isDel){
            adapter?.containsItem(itemData)
            adapter?.notifyDataSetChanged()
        }else{
            adapter?.addItem(itemData)
        }
    }

    fun removeItem(itemData: AIChatSelectedFileCardItemData){
        adapter?.updateItem(itemData)
    }

    fun reload(){
        adapter?.clearItems()
    }

    /**
     * Returns this so the call can be chained before bindData.
     */
    fun setSelectedImgOnClickListener(selectedImgOnClickListener: AIChatSelectedFileListener): AIChatSelectedFile {
        listener = selectedImgOnClickListener
        return this
    }
}
