/*
 * Checks that the account is logged in before handling a list-item click, then passes the clicked
 * item to the dialog builder's itemClickCallback; the position is ignored.
 */
package com.solvinix.mainapp.aimusic.dialog

import com.app.base.AppContext
import com.solvinix.mainapp.aimusic.data.AIMusicItemData

class AIMusicExtendItemClickListener internal constructor(
    private val dialog: AIMusicExtendParentDialog
) : AIMusicExtendParentListAdapter.OnItemClickListener {

    override fun onItemClick(position: Int, data: AIMusicItemData) {
        if (!AppContext.accountManager().checkLogin(true)) {
            return
        }
        dialog.builder.itemClickCallback?.invoke(data)
    }
}
