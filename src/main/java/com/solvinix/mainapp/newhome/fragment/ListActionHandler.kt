/*
 * Opens the music extend dialog for a list and routes its item clicks back to the fragment through
 * ListActionParams and ListActionItem.
 */
package com.solvinix.mainapp.newhome.fragment

import com.solvinix.mainapp.aimusic.data.AIMusicListData
import com.solvinix.mainapp.aimusic.dialog.AIMusicItemActionCallbacks
import com.solvinix.mainapp.aipimg.presentation.Preconditions

class ListActionHandler(
    val parent: DetailMusicPlayerSetup,
    private val dialog: AIMusicItemActionCallbacks
) : (AIMusicListData) -> Unit {
    override fun invoke(listData: AIMusicListData) {
        val context = dialog.context
        val item = dialog.item
        // A create_type of 3 marks the current item as shared, and this becomes the dialog's
        // shared flag; any other value gives false.
        val shared = item.create_type == 3
        Preconditions.showMusicExtendDialog(
            context,
            listData,
            shared,
            ListActionParams(this)
        )
    }
}
