package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.android.base.foundation.data.ItemContainer
import com.android.base.recycler.ContainerViewHolder
import com.solvinix.mainapp.home.presentation.creator.data.AIDrawImageData
import com.solvinix.mainapp.main.R
import com.solvinix.mainapp.widget.AIDrawImageListView

/**
 * The user's AI paintings, one row of images per drawing. In manage mode each row shows a check
 * box; a checked row (all its images) is selected for deletion.
 */
class AIDrawListAdapter(private val context: Context) : RecyclerView.Adapter<ContainerViewHolder>(),
    ItemContainer<AIDrawImageData> {

    interface ItemListener {
        fun onItemClick(item: AIDrawImageData, position: Int)
        fun onItemCheckChanged(item: AIDrawImageData, index: Int, checked: Boolean)
    }

    private val dataList = ArrayList<AIDrawImageData>()
    private val selected = HashSet<String>()
    private var manageMode = false
    var itemListener: ItemListener? = null

    fun setOnItemClickListener(listener: ItemListener) {
        itemListener = listener
    }

    /** Manage mode shows the check boxes; leaving it clears the selection. */
    fun setMode(manage: Boolean) {
        manageMode = manage
        if (!manage) selected.clear()
        notifyDataSetChanged()
    }

    /** refresh = true replaces the rows, false appends a page. */
    fun updateData(items: List<AIDrawImageData>, refresh: Boolean) {
        if (refresh) dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
    }

    fun getDataList(): List<AIDrawImageData> = dataList

    fun isSelectedAll(): Boolean = dataList.isNotEmpty() && dataList.all { it.id in selected }

    /** Selects every row, or clears the selection when all are selected already. */
    fun selectAll() {
        if (isSelectedAll()) selected.clear() else dataList.forEach { selected.add(it.id) }
        notifyDataSetChanged()
    }

    fun setSelected(item: AIDrawImageData, checked: Boolean) {
        if (checked) selected.add(item.id) else selected.remove(item.id)
    }

    fun getSelectedIds(): List<String> = dataList.filter { it.id in selected }.map { it.id }

    fun removeSelectedItems() {
        dataList.removeAll { it.id in selected }
        selected.clear()
        notifyDataSetChanged()
    }

    override fun isEmpty(): Boolean = dataList.isEmpty()

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder =
        ContainerViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_ai_draw_list, parent, false))

    override fun onBindViewHolder(holder: ContainerViewHolder, position: Int) {
        val item = dataList[position]
        val isSelected = item.id in selected
        val imageListView = holder.itemView.findViewById<AIDrawImageListView>(R.id.drawImageView)
        val checkBox = holder.itemView.findViewById<CheckBox>(R.id.delCheckbox)
        imageListView.setData(item, manageMode, isSelected, AIDrawItemCheckedChange(holder, this, item, position))
        checkBox.visibility = if (manageMode) View.VISIBLE else View.GONE
        checkBox.isChecked = isSelected
        val check = AIDrawItemCheckClick(holder, this, item, position)
        checkBox.setOnClickListener { check(it) }
        val rowClick = AIDrawItemViewClick(holder, this, item, position)
        holder.itemView.setOnClickListener {
            if (manageMode) rowClick(it) else itemListener?.onItemClick(item, position)
        }
    }

    companion object {
        /** A tap on a row or its check box in manage mode: flips the row and all its images. */
        fun updateItemSelection(
            adapter: AIDrawListAdapter,
            item: AIDrawImageData,
            imageListView: AIDrawImageListView,
            checkBox: CheckBox,
            position: Int
        ) {
            val checked = item.id !in adapter.selected
            adapter.setSelected(item, checked)
            checkBox.isChecked = checked
            imageListView.selectAll(checked, true)
            adapter.itemListener?.onItemCheckChanged(item, position, checked)
        }
    }
}
