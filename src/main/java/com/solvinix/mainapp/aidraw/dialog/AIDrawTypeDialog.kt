/*
 * Bottom sheet that lists draw types from builder.buttonsData in a two-column grid. It preselects
 * the entry whose button_key equals builder.drawType and hands clicks to a DrawTypeClickListener
 * built from this dialog and the builder. The adapter receives the selected index at construction,
 * before its items are set.
 */
package com.solvinix.mainapp.aidraw.dialog

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.utils.android.views.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvinix.mainapp.main.R

class AIDrawTypeDialog(builder: DrawTypeDialogBuilder)
    : BottomSheetDialog(builder.context, R.style.bottom_sheet_dialog) {

    init {
        setContentView(R.layout.dialog_ai_draw_type)
        run {
            val title: TextView = findViewById(R.id.tvSelectTypeTitle)!!
            ViewUtils.setBold(title)
        }
        // With no match the first entry stays selected. With duplicate keys the last match wins,
        // because the loop never breaks.
        var selectedIndex = 0
        builder.buttonsData.list.forEachIndexed { index, item ->
            if (item.button_key == builder.drawType) {
                selectedIndex = index
            }
        }
        val adapter = DrawTypeAdapter(selectedIndex, context)
        findViewById<RecyclerView>(R.id.rvDrawType)!!.run {
            // With no item animator, selection changes redraw without change animations.
            setItemAnimator(null)
            layoutManager = GridLayoutManager(this@AIDrawTypeDialog.context, 2)
            setAdapter(adapter)
        }
        adapter.setItems(builder.buttonsData.list)
        adapter.setOnItemClickListener(DrawTypeClickListener(this, builder))
    }

    override fun onStart() {
        super.onStart()
        // Each start resets the sheet to the collapsed state, unlike the share dialog, which
        // expands.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

}
