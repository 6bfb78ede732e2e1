/*
 * Passes a chosen drawing type to the builder's selection callback, then closes the type dialog
 * 200 ms later.
 */
package com.solvinix.mainapp.aidraw.dialog

import androidx.recyclerview.widget.RecyclerView
import com.solvinix.mainapp.aidraw.data.ButtonData
import com.solvinix.mainapp.main.R

class DrawTypeClickListener(
    private val typeDialog: AIDrawTypeDialog,
    private val state: DrawTypeDialogBuilder
) : DrawTypeAdapter.OnItemClickListener {
    override fun onItemClick(buttonData: ButtonData) {
        // 选中绘画类型
        state.onSelectedListener?.invoke(buttonData)
        // The list view serves only as a handler to post the delayed dismiss on the UI thread.
        val rv = typeDialog.findViewById<RecyclerView>(R.id.rvDrawType)!!

        // 延迟关闭弹窗
        rv.postDelayed({
            typeDialog.dismiss()
        }, 200)
    }
}
