/*
 * Holds a TableLayout inside a horizontal scroller. setTable drops the previous rows and adds one
 * TextView per cell, so the same view can be filled again with a new table.
 */
package com.solvinix.mainapp.aichat.markdown

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solvinix.mainapp.main.R

/**
 * Markdown 表格：首行是表头（加粗、浅灰底），每列按对齐方式排字，表格过宽时可横向滑动
 */
class MarkdownTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private val density = resources.displayMetrics.density
    private val table = TableLayout(context)

    init {
        isHorizontalScrollBarEnabled = false
        table.background = GradientDrawable().apply {
            // The border is at least one pixel wide; at density 0.75 it would otherwise be 0.
            setStroke(density.toInt().coerceAtLeast(1), 0xFFE5E5E5.toInt())
            setCornerRadius(density * 6f)
        }
        addView(table, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** rows[0] 是表头；aligns 是每列的 Gravity（缺省靠左） */
    fun setTable(rows: List<List<CharSequence>>, aligns: List<Int>) {
        table.removeAllViews()
        // 10dp and 6dp converted to pixels, e.g. 30 and 18 at density 3.
        val padH = (density * 10f).toInt()
        val padV = (density * 6f).toInt()
        // Every row gets as many cells as the widest row, and missing cells are left empty: rows
        // of 3 and 2 cells give the second row an empty third cell. With no rows there are no
        // columns.
        val columns = rows.maxOfOrNull { it.size } ?: 0
        rows.forEachIndexed { rowIndex, cells ->
            val row = TableRow(context)
            if (rowIndex == 0) row.setBackgroundColor(0xFFF6F6F8.toInt())
            for (column in 0 until columns) {
                val cell = TextView(context)
                cell.text = cells.getOrNull(column) ?: ""
                cell.setTextColor(ContextCompat.getColor(context, R.color.font_f22))
                cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                // The horizontal alignment comes from aligns, and the cell is always centred
                // vertically.
                cell.gravity = (aligns.getOrNull(column) ?: Gravity.START) or Gravity.CENTER_VERTICAL
                cell.setPadding(padH, padV, padH, padV)
                if (rowIndex == 0) cell.setTypeface(cell.typeface, Typeface.BOLD)
                row.addView(cell)
            }
            table.addView(row)
        }
    }
}
