/*
 * Forwards AI entry taps on the MJ drawing page header to the fragment's handleAIEntryClick,
 * passing the tapped entry data unchanged with no checks of its own.
 */
package com.solvinix.mainapp.newhome.fragment

import android.view.View
import com.solvinix.mainapp.home.data.HomeAIEntryItemData
import com.solvinix.mainapp.home.data.HomeDataNew
import com.solvinix.mainapp.home.presentation.card.AiEntryTapListener

/**
 * MJ绘画 AI Entry 点击监听器
 */
class MJDrawEntryListener(
    private val fragment: NewHomeMJDrawFragment,
    private val headerView: View,
    hdn: HomeDataNew
) : AiEntryTapListener {

    override fun onAiEntryTap(data: HomeAIEntryItemData) {
        fragment.handleAIEntryClick(data)
    }
}
