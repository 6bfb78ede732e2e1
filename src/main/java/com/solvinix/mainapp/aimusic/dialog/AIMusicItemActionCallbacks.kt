/*
 * Bundles one item, its context and the view model with one nullable hook per item action, such as
 * play, delete, share or rename. Every hook takes an AIMusicItemData except listActionCallback,
 * which takes an AIMusicListData. The owner assigns only the hooks it handles.
 */
package com.solvinix.mainapp.aimusic.dialog

import android.content.Context
import com.solvinix.mainapp.aimusic.AIMusicViewModel
import com.solvinix.mainapp.aimusic.data.AIMusicItemData
import com.solvinix.mainapp.aimusic.data.AIMusicListData

class AIMusicItemActionCallbacks(
    val context: Context,
    val item: AIMusicItemData,
    val viewModel: AIMusicViewModel) {

    var itemPlayCallback: ((AIMusicItemData) -> Unit)? = null
    var itemDeleteCallback: ((AIMusicItemData) -> Unit)? = null
    var itemShareCallback: ((AIMusicItemData) -> Unit)? = null
    var itemLikeCallback: ((AIMusicItemData) -> Unit)? = null
    var itemCollectCallback: ((AIMusicItemData) -> Unit)? = null
    var itemEditCallback: ((AIMusicItemData) -> Unit)? = null
    var listActionCallback: ((AIMusicListData) -> Unit)? = null
    var itemUseCallback: ((AIMusicItemData) -> Unit)? = null
    var itemClickCallback: ((AIMusicItemData) -> Unit)? = null
    var itemReportCallback: ((AIMusicItemData) -> Unit)? = null
    var itemDownloadCallback: ((AIMusicItemData) -> Unit)? = null
    var itemRenameCallback: ((AIMusicItemData) -> Unit)? = null
}
