/*
 * Card that holds a horizontal list of picked material images and, while fewer than maxCount
 * images are held, one trailing add entry (an item with Uri.EMPTY and type 88888). bindData builds
 * the adapter; setImageList, updateSelectedItem, updateUploadState and clear then edit that
 * adapter, so each does nothing before bindData. setSelectedImgListener should be called before
 * bindData, because the listener is handed to the adapter at bind time, and maxCount bounds how
 * many images the list keeps. After some edits, a delayed runnable scrolls the list to its
 * second-to-last entry.
 */
package com.solvinix.mainapp.aivideo.card

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.card.BaseCard
import com.solvinix.mainapp.aivideo.data.AIVideoUploadMultipleCardData
import com.solvinix.mainapp.aivideo.data.AIVideoUploadMultipleCardItemData
import com.solvinix.mainapp.main.R
import timber.log.Timber

/**
 * 上传多张图片的card 多图选择
 */
class AIVideoUploadMultipleImgCard @JvmOverloads constructor(
    context : Context, attr : AttributeSet? = null
) : BaseCard(context, attr, 0) {

    private var listener: SelectedImgListener? = null
    private var adapter: AIVideoSelectedImgAdapter? = null
    /**
     * Upper bound on images; it defaults to 2 and only positive values from the two setters change
     * it.
     */
    private var maxCount = 2

    companion object {
        /**
         * The setters ignore any maxCount that is not above this value; the add entry's type is
         * built from it as 0 + 88888.
         */
        const val DEFAULT_VALUE = 0
    }

    init {
        inflate(context, R.layout.card_ai_video_seleted_img, this)
    }

    override fun bindData(data: Any) {
        super.bindData(data)
        data as? AIVideoUploadMultipleCardData ?: return
        findViewById<RecyclerView>(R.id.rvVideoSelectedImg).also {
            // The adapter gets the listener held at this moment, and this card does not pass it a
            // listener set later.
            adapter = AIVideoSelectedImgAdapter(it.context, listener)
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            it.adapter = adapter
            adapter?.setItems(data.selectedList)
        }
    }

    /**
     * 设置已选图片列表
     */
    fun setImageList(listData: List<String>) {
        try {
            adapter?.also { adapter ->
                adapter.clearItems() // 清空图片
    
                // Extra urls are dropped: with maxCount 2 and urls [a, b, c], only a and b are
                // added, and no add entry follows because the list is full.
                val effectiveList = if (listData.size > maxCount) {
                    listData.subList(0, maxCount)
                } else listData
    
                // Each url is parsed into the item's Uri and also kept as its fileUrl, so
                // updateUploadState can later match on that Uri.
                effectiveList.forEach { url ->
                    val file = Uri.parse(url)
                    AIVideoUploadMultipleCardItemData(file, fileUrl = url).also {
                        adapter.addItem(it) 
                    }
                }
    
                // With maxCount 5 and three urls the list becomes [u1, u2, u3, +]. The scroll
                // branch needs more than two images and fewer than maxCount, so it runs only when
                // maxCount is at least 4.
                if (effectiveList.size < maxCount) {
                    val file = Uri.EMPTY
                    AIVideoUploadMultipleCardItemData(file, DEFAULT_VALUE+88888).also {
                        adapter.addItem(it) 
                    }
                    // 列表多于2项时，滚动到位置 长度-2
                    if (effectiveList.size>2) {
                        val delayAction = DelayedScrollRunnable(adapter, this, listData)
                        findViewById<RecyclerView>(R.id.rvVideoSelectedImg).postDelayed(delayAction, 500L) // 延迟0.5s执行
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is passed to Timber.e, and the items added before it stay in the
            // adapter.
            Timber.e("error: $e")
        }
    }

    /**
     * 更新uri和http链接之间的映射关系
     */
    fun updateUploadState(
            itemUri: Uri, // 与AIVideoUploadMultipleCardItemData.fileUri对应
            itemHttpUrl: String // 上传后的http链接，为空表示上传失败
    ) {
        // Finds the first item whose fileUri equals itemUri; with no match, the call returns
        // without changes.
        val item = adapter?.getItems()?.firstOrNull { item ->
            if(item is AIVideoUploadMultipleCardItemData) item.fileUri == itemUri else false
        } ?: return

        if (item !is AIVideoUploadMultipleCardItemData) return

        (itemHttpUrl.length > 0).also { 
            // A non-empty url replaces fileUrl and clears isUploadFail. An empty url sets isUploadFail
            // and keeps the old fileUrl.
            if (it) item.fileUrl = itemHttpUrl
            item.isUploadFail = !it
        }
        adapter?.updateItem(item)
    }

    /**
     * 增删素材图
     */
    fun updateSelectedItem(
        itemData: AIVideoUploadMultipleCardItemData, // 与AIVideoUploadMultipleCardItemData.fileUri对应
        isAdd: Boolean, // 增删方式
    ) {
        if (isAdd) {
            adapter?.let{adapter ->
                if (adapter.isEmpty()) {
                    // An empty adapter takes the item at index 0, and the add-entry check below
                    // then appends one, giving [X, +].
                    adapter.addItem(itemData)
                } else {
                    // New items go in front of the last entry. For example, [A, +] with size 2
                    // becomes [A, B, +].
                    adapter.addItemAt(adapter.size()-1,itemData)
                }
                // Looks for the add entry by its type 88888.
                var aiVideoSelectedImgAddEmpty = adapter.getItems().firstOrNull {
                    it is AIVideoUploadMultipleCardItemData && it.type == 88888
                }
                if (aiVideoSelectedImgAddEmpty==null) {
                    adapter.addItem(AIVideoUploadMultipleCardItemData(Uri.EMPTY, 88888))
                } else if (adapter.size()-1>=maxCount) {
                    adapter.removeAllItems(listOf(aiVideoSelectedImgAddEmpty))
                }

                // Scrolls after 500 ms; the runnable reads the adapter size when it runs.
                val delayAction = DelayedScrollAfterAddRunnable(adapter, this, itemData)
                findViewById<RecyclerView>(R.id.rvVideoSelectedImg).postDelayed(delayAction, 500L) // 延迟0.5s执行
            }
        } else { // 删除 - 移除指定文件图
            // Removal matches by fileUri and drops only the first matching item.
            adapter?.getItems()?.firstOrNull {
                it is AIVideoUploadMultipleCardItemData && it.fileUri == itemData.fileUri
            }?.let { 
                adapter?.removeAllItems(listOf(it))
            }
            val aiVideoSelectedImgAddEmptyRemove = adapter?.getItems()?.firstOrNull {
                it is AIVideoUploadMultipleCardItemData && it.type == 88888
            }
            // When no add entry is present after a removal, one is appended; for example [A, B]
            // minus A becomes [B, +].
            if (aiVideoSelectedImgAddEmptyRemove==null) {
                adapter?.addItem(AIVideoUploadMultipleCardItemData(Uri.EMPTY, 88888))
            }
        }
    }

    fun clear() {
        // Empties the adapter, including the add entry; this method adds nothing back.
        adapter?.clearItems()
    }

    /**
     * 设置添加图片的监听
     */
    fun setSelectedImgListener(selectedImgOnClickListener: SelectedImgListener, maxCount: Int) = apply {
        listener = selectedImgOnClickListener
        // Values of 0 or below keep the current maxCount.
        if (maxCount>DEFAULT_VALUE) this.maxCount = maxCount // 允许外部设置不同的数量
    }

    fun setMaxCount(maxCount: Int) = apply {
        if (maxCount>DEFAULT_VALUE) this.maxCount = maxCount // 允许外部设置不同的数量
    }
}
