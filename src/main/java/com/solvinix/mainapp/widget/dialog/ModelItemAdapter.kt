/*
 * Binds models to rows and highlights one selected index with a different title colour and
 * background. replaceModels swaps the whole list and rebinds everything. A click on a row that is
 * not selected moves the selection, refreshes only the old and new rows, and then reports the
 * model to the listener. The listener is lateinit, so setOnModelClickListener must run before any
 * row is clicked.
 */
package com.solvinix.mainapp.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.base.recycler.BaseListAdapter
import com.android.base.recycler.ContainerViewHolder
import com.android.base.utils.android.views.ViewUtils
import com.blankj.utilcode.util.ColorUtils
import com.solvinix.mainapp.data.model.Model
import com.solvinix.mainapp.main.R

/**
 * The caller gives the starting index. An index outside the list highlights no row.
 */
class ModelItemAdapter(private var selectedPosition: Int, context: Context) :
    BaseListAdapter<Model>(context) {

    private val models = mutableListOf<Model>()
    internal lateinit var onItemClickListener: OnModelClickListener

    override fun getItemCount(): Int = models.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_model_item, parent, false)
        return ModelViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ContainerViewHolder
        val model = models[position]
        // The click handler below uses this value from bind time. It stays correct because every
        // selection change rebinds both affected rows.
        val isSelected = selectedPosition == position

        holder.findViewById2<TextView>(R.id.tvModelName).text = model.modelName
        holder.findViewById2<TextView>(R.id.tvModelDesc).text = model.modelDesc

        holder.findViewById2<TextView>(R.id.tvModelName).setTextColor(
            ColorUtils.getColor(if (isSelected) R.color.app_main else R.color.font_f17)
        )

        holder.findViewById2<LinearLayout>(R.id.container).setBackgroundResource(
            if (isSelected) R.drawable.bg_model_item_selected else R.drawable.bg_model_item
        )

        ViewUtils.onClick(holder.findViewById2<ConstraintLayout>(R.id.clItemRoot)) {
            // Clicking the row that is already selected does nothing, so the listener fires only
            // when the selection changes.
            if (!isSelected) {
                setSelectedPosition(position)
                onItemClickListener.onModelClick(model)
            }
        }

        // Only the last row shows the bottom line. With 5 models, only position 4 shows it.
        ViewUtils.setVisible(holder.findViewById2<View>(R.id.lineBottom), position == models.size - 1)
    }

    /**
     * Copies the list into the adapter, so later changes to modelList do not affect the rows. The
     * selected index is kept as it was.
     */
    fun replaceModels(modelList: List<Model>) {
        models.clear()
        models.addAll(modelList)
        notifyDataSetChanged()
    }

    fun setOnModelClickListener(listener: OnModelClickListener) {
        this.onItemClickListener = listener
    }

    fun setSelectedPosition(position: Int) {
        // Returning here skips two pointless refreshes when the index is already selected.
        if (selectedPosition == position) return
        val oldPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldPosition) // 刷新原选中项，取消高亮
        notifyItemChanged(selectedPosition) // 刷新新选中项，添加高亮
    }

    interface OnModelClickListener {
        fun onModelClick(model: Model)
    }

    class ModelViewHolder(containerView: View) : ContainerViewHolder(containerView)
}
