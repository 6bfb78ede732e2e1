/*
 * Card that shows the files of a message as a horizontal list; each bind builds a new adapter from
 * the content type and URLs.
 */
package com.solvinix.mainapp.aichat.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aichat.data.AIChatSendFileData
import com.solvinix.mainapp.main.R

class AIChatSendFile @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : BaseCard(context, attributeSet, 0) {

    private var adapter: AIChatSendFileAdapter? = null
    /**
     * Handed to the adapter only inside bindData, so setting it after binding does not reach the
     * current list.
     */
    private var onItemClickListener:OnItemClickListener? = null


    override fun bindData(data: Any) {
        super.bindData(data)

        if (data is AIChatSendFileData) {
            findViewById<RecyclerView>(R.id.rvSendFile).apply {
                // The last argument is true only for exactly one URL; for example, two URLs give
                // false.
                this@AIChatSendFile.adapter = AIChatSendFileAdapter(context, onItemClickListener, data.contentType, data.urls.count() == 1)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@AIChatSendFile.adapter
                this@AIChatSendFile.adapter?.apply {
                    setItems(data.urls)
                }
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener): AIChatSendFile{
        this.onItemClickListener = onItemClickListener
       return this
    }

    /**
     * Inflates the layout holding rvSendFile, which bindData looks up.
     */
    init {
        inflate(context, R.layout.card_ai_chat_send_file, this)
    }
}
