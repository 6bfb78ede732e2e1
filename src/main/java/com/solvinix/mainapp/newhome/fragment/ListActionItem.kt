/*
 * Opens the fragment's detail dialog for an item clicked in the extend dialog.
 */
package com.solvinix.mainapp.newhome.fragment

import com.solvinix.mainapp.aimusic.data.AIMusicItemData

class ListActionItem(private val parent: ListActionParams) : (AIMusicItemData) -> Unit {
    override fun invoke(musicData: AIMusicItemData) {
        // The flags are set on a copy so the list's own item object stays unchanged.
        val data = musicData.copy()
        data.isShowExtendInfo = false
        data.newPlay = true
        // The chain runs params, then handler, then the setup that holds the fragment.
        parent.parent.parent.fragment.showDetailDialog(data)
    }
}
