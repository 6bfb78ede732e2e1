/*
 * Keeps articles in one list, and each ArticleData carries its own selected flag, so selection is
 * stored on the items themselves. allSelected is a separate flag. toggleSelectAll copies it onto
 * every item, while per-row changes reach it only through updateSelectAll. onBindViewHolder
 * chooses each row's click handler from the mode that is current when the row is bound.
 */
package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.base.foundation.data.ItemContainer
import com.android.base.recycler.ContainerViewHolder
import com.app.base.utils.TimeFormatUtils
import com.solvinix.mainapp.home.presentation.creator.data.ArticleData
import com.solvinix.mainapp.main.R
import java.util.Date

/**
 * The user's articles. In select mode each row shows a check box and a tap toggles it; otherwise a
 * tap reports the article to the listener (which opens it).
 */
class ArticleAdapter(private val context: Context) : RecyclerView.Adapter<ContainerViewHolder>(),
    ItemContainer<ArticleData> {

    /**
     * As a fun interface, callers can pass a lambda for the listener.
     */
    fun interface OnSelectChangeListener {
        fun onSelectChange(item: ArticleData, position: Int, isSelect: Boolean)
    }

    private val dataList = ArrayList<ArticleData>()
    private var selectMode = false
    /**
     * Backs the select-all state; toggleSelectAll and updateSelectAll set it, and leaving select
     * mode or removing rows resets it to false.
     */
    private var allSelected = false
    var listener: OnSelectChangeListener? = null

    fun setOnSelectChangeListener(listener: OnSelectChangeListener) {
        this.listener = listener
    }

    /** refresh = true replaces the rows, false appends a page. */
    fun setItems(items: List<ArticleData>, refresh: Boolean) {
        if (refresh) dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    fun items(): List<ArticleData> = dataList
    fun getItems(): List<ArticleData> = dataList
    fun getDataList(): List<ArticleData> = dataList
    /**
     * Reads each item's own flag. Appending a page keeps existing checks; a refresh replaces the
     * objects, which arrive unselected by default.
     */
    fun getSelectedItems(): List<ArticleData> = dataList.filter { it.selected }
    fun selectedIds(): List<String> = getSelectedItems().map { it.id }
    fun isAllSelected(): Boolean = allSelected

    fun updateSelectAll(all: Boolean) {
        allSelected = all
    }

    /** Leaving select mode clears the selection. */
    fun setSelectMode(enabled: Boolean) {
        selectMode = enabled
        if (!enabled) {
            // The flags live on the items, so each one has to be cleared here, or re-entering
            // select mode would show the old checks.
            dataList.forEach { it.selected = false }
            allSelected = false
        }
        notifyDataSetChanged()
    }

    fun toggleSelectAll() {
        allSelected = !allSelected
        // Example: with three rows, two checked, and allSelected false, one call checks all three;
        // the next call unchecks all three.
        dataList.forEach { it.selected = allSelected }
        notifyDataSetChanged()
    }

    fun removeSelected() {
        dataList.removeAll { it.selected }
        // Every row that remains was unselected, so the select-all flag must be false.
        allSelected = false
        notifyDataSetChanged()
    }

    override fun isEmpty(): Boolean = dataList.isEmpty()

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder =
        ContainerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article, parent, false))

    override fun onBindViewHolder(holder: ContainerViewHolder, position: Int) {
        val item = dataList[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tvArticleItemTitle).text = item.title
        view.findViewById<TextView>(R.id.tvArticleItemContent).text = item.content
        view.findViewById<TextView>(R.id.tvArticleItemTime).text =
            TimeFormatUtils.formatDate(Date(item.ct), "yyyy-MM-dd HH:mm")
        val check = view.findViewById<CheckBox>(R.id.cbArticleItemSelect)
        check.visibility = if (selectMode) View.VISIBLE else View.GONE
        check.isChecked = item.selected
        // The handler is fixed when the row is bound, so a mode switch takes effect only through
        // setSelectMode's notifyDataSetChanged rebinding the rows.
        val click: (View) -> Unit = if (selectMode) {
            ArticleSelectToggleClick(this, item, position)
        } else {
            ArticleOpenClick(this, item, position)
        }
        view.setOnClickListener { click(it) }
        // The check box gets the same handler, so tapping the box and tapping the row behave
        // alike.
        check.setOnClickListener { click(it) }
    }
}
