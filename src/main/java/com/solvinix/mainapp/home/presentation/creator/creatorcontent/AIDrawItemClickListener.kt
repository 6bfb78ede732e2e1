package com.solvinix.mainapp.home.presentation.creator.creatorcontent

import android.widget.TextView
import com.solvinix.mainapp.home.presentation.creator.data.AIDrawImageData
import com.solvinix.mainapp.main.R

/**
 * Rows of the AI painting list: a tap opens the drawing's detail; a selection change keeps the
 * row selected with its images and the select-all label in step.
 */
class AIDrawItemClickListener(private val fragment: AIDrawListFragment) : AIDrawListAdapter.ItemListener {
    override fun onItemClick(item: AIDrawImageData, position: Int) {
        fragment.mainNavigator.openDrawDetail(item)
    }

    override fun onItemCheckChanged(item: AIDrawImageData, index: Int, checked: Boolean) {
        fragment.mAdapter.setSelected(item, checked)
        fragment.requireView().findViewById<TextView>(R.id.tvAll).text =
            if (fragment.mAdapter.isSelectedAll()) "取消全选" else "全选"
    }
}
